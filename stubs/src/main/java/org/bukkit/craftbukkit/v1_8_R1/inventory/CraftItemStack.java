/* Stand-in of the v1_8_R1 server's items. */
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

import standin.PlainItemStack;

public final class CraftItemStack {

	public static net.minecraft.server.v1_8_R1.ItemStack asNMSCopy(ItemStack original) {
		// Unlike CraftBukkit's, it does not extend ItemStack.
		return PlainItemStack.copy(original, new net.minecraft.server.v1_8_R1.ItemStack(), new NBTTagCompound());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R1.ItemStack original) {
		return original.toBukkit();
	}
}
