/* Stand-in of the v1_8_R1 server's items. */
package net.minecraft.server.v1_8_R1;

public class NBTTagCompound extends NBTBase {

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}
}
