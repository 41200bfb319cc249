/* Stand-in of the FactionsUUID API. */
package com.massivecraft.factions;

import standin.ClanBoard;

public class Board extends ClanBoard {

	private static final Board instance = new Board();

	public static Board getInstance() {
		return instance;
	}

	public Faction getFactionAt(FLocation location) {
		return at(location);
	}
}
