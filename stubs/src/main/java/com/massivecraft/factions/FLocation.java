/* Stand-in of the FactionsUUID API. */
package com.massivecraft.factions;

import org.bukkit.Location;

import standin.ChunkKey;

public class FLocation extends ChunkKey {

	public FLocation(Location location) {
		super(location);
	}
}
