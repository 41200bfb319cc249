/* Stand-in shared by the server item stand-ins of each version: a stack and its NBT tag, which the Bukkit stack keeps in its meta. */
package standin;

import java.util.HashMap;

import org.bukkit.craftbukkit.v1_12_R1.CraftMetaItem;
import org.bukkit.inventory.ItemStack;

public class PlainItemStack {

	private ItemStack item;
	protected PlainTag tag;

	public boolean hasTag() {
		return tag != null;
	}

	/** Copies from into to; compound holds the meta's tags when it has any. */
	public static <S extends PlainItemStack> S copy(ItemStack from, S to, PlainTag compound) {
		PlainItemStack stack = to;
		stack.item = from.clone();
		CraftMetaItem meta = (CraftMetaItem) from.getItemMeta();
		if (!meta.tags.isEmpty()) {
			compound.map.putAll(meta.tags);
			stack.tag = compound;
		}
		return to;
	}

	public ItemStack toBukkit() {
		ItemStack copy = item.clone();
		CraftMetaItem meta = (CraftMetaItem) copy.getItemMeta();
		meta.tags = tag == null ? new HashMap<String, Object>() : new HashMap<>(tag.map);
		copy.setItemMeta(meta);
		return copy;
	}
}
