/* Stand-in of the Factions (MassiveCore) API. */
package com.massivecraft.factions.entity;

import com.massivecraft.massivecore.ps.PS;

import standin.ChunkBoard;

public class BoardColl extends ChunkBoard<Faction> {

	private static final BoardColl instance = new BoardColl();

	private BoardColl() {
		super(new Faction("Wilderness"));
	}

	public static BoardColl get() {
		return instance;
	}

	public Faction getFactionAt(PS ps) {
		return at(ps);
	}
}
