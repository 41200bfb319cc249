/* Stand-in of the GriefPrevention API. */
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GriefPrevention {

	public static GriefPrevention instance = new GriefPrevention();

	public final List<Claim> claims = new ArrayList<>();

	/** Null when the player may build there, else the reason why not. */
	public String allowBuild(Player player, Location location) {
		for (Claim claim : claims) {
			if (claim.contains(location) && !claim.ownerName.equals(player.getName()) && !claim.trusted.contains(player.getName())) {
				return "You don't have " + claim.ownerName + "'s permission to build here.";
			}
		}
		return null;
	}
}
