/* Stand-in of the v1_8_R2 server's items. */
package net.minecraft.server.v1_8_R2;

public class NBTTagList extends NBTBase {
}
