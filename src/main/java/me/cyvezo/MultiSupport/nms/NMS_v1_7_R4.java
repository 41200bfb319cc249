/*
 * Makes an item glow on this server internals version by writing an empty "ench" list into a
 * copy's tag.
 */
package me.cyvezo.MultiSupport.nms;

import net.minecraft.server.v1_7_R4.NBTTagCompound;
import net.minecraft.server.v1_7_R4.NBTTagList;

import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NMS_v1_7_R4 {

	public static ItemStack addGlow(ItemStack s) {
		net.minecraft.server.v1_7_R4.ItemStack stack = CraftItemStack.asNMSCopy(s);
		// An existing tag is reused so other stored item data survives.
		NBTTagCompound tag = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
		tag.set("ench", new NBTTagList());
		stack.setTag(tag);
		// The caller must use this returned copy.
		return CraftItemStack.asBukkitCopy(stack);
	}
	
}
