/*
 * Looks up Factions land claims: finds the faction owning a location and decides whether a player
 * may edit blocks there from that faction's build permission and its relation to the player's
 * faction.
 */
package me.cyvezo.MultiSupport;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FactionSupport {

	public static Faction getFactionClaims(Location loc) {
		return BoardColl.get().getFactionAt(PS.valueOf(loc));
	}
	
	public static MPlayer getMPlayer(Player player) {
		return MPlayer.get(player);
	}
	
	public static Boolean isClaimEditable(Player player, Location loc) {
		Faction faction = BoardColl.get().getFactionAt(PS.valueOf(loc));
		MPlayer mplayer = MPlayer.get(player);
		// Both tests must pass: the owning faction must grant allies the build permission, and the
		// player's faction must count as friendly to it; otherwise the result is false.
		if(faction.isPermitted("build", Rel.ALLY)) {
			if(mplayer.getFaction().getRelationTo(faction).isFriend()) {
				return true;
			}
		}
		return false;
	}
	
}
