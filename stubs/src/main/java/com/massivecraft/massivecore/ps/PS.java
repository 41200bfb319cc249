/* Stand-in of the MassiveCore API. */
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

import standin.ChunkKey;

/** A position, compared by its chunk. */
public final class PS extends ChunkKey {

	private PS(Location location) {
		super(location);
	}

	public static PS valueOf(Location location) {
		return new PS(location);
	}
}
