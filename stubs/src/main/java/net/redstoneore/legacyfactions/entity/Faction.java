/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions.entity;

public interface Faction {

	String getTag();
}
