/* Stand-in shared by the Factions, FactionsUUID and LegacyFactions stand-ins: a chunk (16 x 16 columns) of a world, the unit in which land is claimed. */
package standin;

import java.util.Objects;

import org.bukkit.Location;

public class ChunkKey {

	private final String world;
	private final int x;
	private final int z;

	public ChunkKey(Location location) {
		world = location.getWorld().getName();
		x = location.getBlockX() >> 4;
		z = location.getBlockZ() >> 4;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkKey && world.equals(((ChunkKey) o).world) && x == ((ChunkKey) o).x && z == ((ChunkKey) o).z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, z);
	}
}
