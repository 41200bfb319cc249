/* Stand-in of the v1_7_R4 server's items. */
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import net.minecraft.server.v1_7_R4.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

import standin.PlainItemStack;

public final class CraftItemStack {

	public static net.minecraft.server.v1_7_R4.ItemStack asNMSCopy(ItemStack original) {
		// Unlike CraftBukkit's, it does not extend ItemStack.
		return PlainItemStack.copy(original, new net.minecraft.server.v1_7_R4.ItemStack(), new NBTTagCompound());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_7_R4.ItemStack original) {
		return original.toBukkit();
	}
}
