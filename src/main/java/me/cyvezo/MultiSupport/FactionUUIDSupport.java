/*
 * Wraps FactionsUUID lookups: canBreakBlock passes when the board's faction at the block is
 * wilderness or the player's own, getFaction reads the board at a location, and inTerritory checks
 * own or ally land.
 */
package me.cyvezo.MultiSupport;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The FactionsUUID counterpart of LegacyFactionSupport.
 */
public class FactionUUIDSupport {

	public static Boolean canBreakBlock(Player player, Block block) {
		Faction fac = FPlayers.getInstance().getByPlayer(player).getFaction();
		// Matched with == below, so the same faction must come back as the same object.
		Faction factionAt = getFaction(block.getLocation());
		// Any tag containing "wilderness" in any letter case passes, as in LegacyFactionSupport.
		if (factionAt.getTag().toLowerCase().contains("wilderness") || factionAt == fac) {
			return true;
		}
		return false;
	}
	
	public static Faction getFaction(Location loc) {
		return Board.getInstance().getFactionAt(new FLocation(loc));
	}
	
	/**
	 * Either own or ally territory gives true.
	 */
	public static Boolean inTerritory(Player player) {
		FPlayer fp = FPlayers.getInstance().getByPlayer(player);
		if (fp.isInOwnTerritory()) {
			return true;
		}
		if (fp.isInAllyTerritory()) {
			return true;
		}
		return false;
	}
}
