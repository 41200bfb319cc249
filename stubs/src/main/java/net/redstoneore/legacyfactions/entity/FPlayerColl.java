/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions.entity;

import org.bukkit.entity.Player;

public class FPlayerColl {

	public static FPlayer get(Player player) {
		return Board.get().player(player);
	}
}
