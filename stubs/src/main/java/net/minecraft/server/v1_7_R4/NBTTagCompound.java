/* Stand-in of the v1_7_R4 server's items. */
package net.minecraft.server.v1_7_R4;

public class NBTTagCompound extends NBTBase {

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}
}
