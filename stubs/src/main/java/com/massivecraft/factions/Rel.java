/* Stand-in of the Factions (MassiveCore) API. */
package com.massivecraft.factions;

public enum Rel {
	MEMBER, ALLY, NEUTRAL;

	public boolean isFriend() {
		return this != NEUTRAL;
	}
}
