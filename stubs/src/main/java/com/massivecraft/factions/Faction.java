/* Stand-in of the FactionsUUID API. */
package com.massivecraft.factions;

public interface Faction {

	String getTag();
}
