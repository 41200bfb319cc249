/* Stand-in of the FactionsUUID API. */
package com.massivecraft.factions;

import org.bukkit.entity.Player;

public class FPlayers {

	private static final FPlayers instance = new FPlayers();

	public static FPlayers getInstance() {
		return instance;
	}

	public FPlayer getByPlayer(Player player) {
		return Board.getInstance().player(player);
	}
}
