/*
 * Makes an item glow on this server internals version: writes an empty "ench" list into an
 * internal copy's tag, converts back, and adds a level-1 Unbreaking enchantment hidden by
 * HIDE_ENCHANTS.
 */
package me.cyvezo.MultiSupport.nms;

import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.NBTTagList;

import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NMS_v1_9_R2 {

	public static ItemStack addGlow(ItemStack s) {
		net.minecraft.server.v1_9_R2.ItemStack stack = CraftItemStack.asNMSCopy(s);
		// Reusing an existing tag keeps other stored data such as name or lore.
		NBTTagCompound tag = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
		tag.set("ench", new NBTTagList());
		stack.setTag(tag);
		// Callers must use the returned stack.
		s = CraftItemStack.asBukkitCopy(stack);
		ItemMeta meta = s.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		s.setItemMeta(meta);
		return s;
	}
	
}
