/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions.entity;

public interface FPlayer {

	Faction getFaction();

	boolean isInOwnTerritory();

	boolean isInAllyTerritory();
}
