/* Stand-in of the v1_7_R4 server's items. */
package net.minecraft.server.v1_7_R4;

public abstract class NBTBase extends standin.PlainTag {
}
