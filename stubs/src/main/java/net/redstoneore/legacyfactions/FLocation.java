/* Stand-in of the LegacyFactions API. */
package net.redstoneore.legacyfactions;

import org.bukkit.Location;

import standin.ChunkKey;

public class FLocation extends ChunkKey {

	public FLocation(Location location) {
		super(location);
	}
}
