/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions.entity;

import net.redstoneore.legacyfactions.FLocation;

import standin.ClanBoard;

public class Board extends ClanBoard {

	private static final Board instance = new Board();

	public static Board get() {
		return instance;
	}

	public Faction getFactionAt(FLocation location) {
		return at(location);
	}
}
