/* Stand-in of the FactionsUUID API. */
package com.massivecraft.factions;

public interface FPlayer {

	Faction getFaction();

	boolean isInOwnTerritory();

	boolean isInAllyTerritory();
}
