/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/** Display name, lore, enchantments, flags, and the item's other NBT tags. */
public class CraftMetaItem implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	/** Tags that only the server's item stack reads, such as an empty "ench" list. */
	public Map<String, Object> tags = new HashMap<>();

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		return lore != null;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The level restriction flag is ignored, so any level is stored; CraftBukkit refuses a
		// level above the enchantment's maximum unless the flag is set.
		return !Objects.equals(enchants.put(ench, level), level);
	}

	@Override
	public boolean hasEnchant(Enchantment ench) {
		return enchants.containsKey(ench);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.enchants = new HashMap<>(enchants);
		copy.flags = EnumSet.copyOf(flags);
		copy.tags = new HashMap<>(tags);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CraftMetaItem)) {
			return false;
		}
		CraftMetaItem m = (CraftMetaItem) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants) && flags.equals(m.flags) && tags.equals(m.tags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
