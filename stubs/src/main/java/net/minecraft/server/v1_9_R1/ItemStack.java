/* Stand-in of the v1_9_R1 server's items. */
package net.minecraft.server.v1_9_R1;

public final class ItemStack extends standin.PlainItemStack {

	public NBTTagCompound getTag() {
		return (NBTTagCompound) tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
