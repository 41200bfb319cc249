package me.cyvezo.MultiSupport;

import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GriefPreventionSupport {

	/**
	 * True when GriefPrevention lets the player build at loc.
	 */
	public static Boolean isBlockEditable(Player player, Location loc) {
		if (GriefPrevention.instance.allowBuild(player, loc) == null) {
			return true;
		}
		return false;
	}
}
