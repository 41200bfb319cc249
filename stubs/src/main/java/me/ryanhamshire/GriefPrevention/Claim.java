/* Stand-in of the GriefPrevention API. */
package me.ryanhamshire.GriefPrevention;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;

import standin.Cuboid;

/** A cuboid claim: its owner and the players they trust build in it. */
public class Claim extends Cuboid {

	public final String ownerName;
	public final Set<String> trusted = new HashSet<>();

	public Claim(Location corner, Location otherCorner, String ownerName) {
		super(corner, otherCorner);
		this.ownerName = ownerName;
	}
}
