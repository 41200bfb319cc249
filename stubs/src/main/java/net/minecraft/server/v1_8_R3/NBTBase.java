/* Stand-in of the v1_8_R3 server's items. */
package net.minecraft.server.v1_8_R3;

public abstract class NBTBase extends standin.PlainTag {
}
