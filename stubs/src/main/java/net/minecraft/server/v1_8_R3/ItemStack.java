/* Stand-in of the v1_8_R3 server's items. */
package net.minecraft.server.v1_8_R3;

public final class ItemStack extends standin.PlainItemStack {

	public NBTTagCompound getTag() {
		return (NBTTagCompound) tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
