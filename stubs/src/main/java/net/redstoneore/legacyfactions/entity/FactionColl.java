/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions.entity;

import org.bukkit.entity.Player;

public class FactionColl {

	/** The player's faction. */
	public static Faction get(Player player) {
		return Board.get().player(player).getFaction();
	}
}
