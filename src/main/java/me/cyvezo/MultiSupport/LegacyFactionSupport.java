/*
 * Answers LegacyFactions territory questions from the player's faction, the faction owning a
 * location's chunk, or the player's current position; each method queries the Factions collections
 * directly and keeps no state.
 */
package me.cyvezo.MultiSupport;

import net.redstoneore.legacyfactions.FLocation;
import net.redstoneore.legacyfactions.entity.Board;
import net.redstoneore.legacyfactions.entity.FPlayer;
import net.redstoneore.legacyfactions.entity.FPlayerColl;
import net.redstoneore.legacyfactions.entity.Faction;
import net.redstoneore.legacyfactions.entity.FactionColl;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LegacyFactionSupport {

	public static Boolean isBlockEditable(Player player, Location loc) {
		Faction fac = FactionColl.get(player);
		Faction factionAt = Board.get().getFactionAt(new FLocation(loc));
		// Any owner tag containing "wilderness", in any letter case, passes; otherwise the owner
		// must be the very same Faction object as the player's, compared by reference.
		if (factionAt.getTag().toLowerCase().contains("wilderness") || factionAt == fac) {
			return true;
		}
		return false;
	}
	
	public static Faction getFaction(Location loc) {
		return Board.get().getFactionAt(new FLocation(loc));
	}
	
	/**
	 * True when the player stands in their own or an allied territory; any other territory gives
	 * false.
	 */
	public static Boolean inTerritory(Player player) {
		FPlayer fp = FPlayerColl.get(player);
		if (fp.isInOwnTerritory()) {
			return true;
		}
		if (fp.isInAllyTerritory()) {
			return true;
		}
		return false;
	}
}
