/* Stand-in of the v1_12_R1 server's items. */
package net.minecraft.server.v1_12_R1;

public abstract class NBTBase extends standin.PlainTag {
}
