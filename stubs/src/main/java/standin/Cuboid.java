/* Stand-in shared by the WorldGuard and GriefPrevention stand-ins: a cuboid of one world, both corners included. */
package standin;

import org.bukkit.Location;
import org.bukkit.World;

public class Cuboid {

	private final World world;
	private final int[] min;
	private final int[] max;

	public Cuboid(Location corner, Location otherCorner) {
		world = corner.getWorld();
		min = new int[] { Math.min(corner.getBlockX(), otherCorner.getBlockX()), Math.min(corner.getBlockY(), otherCorner.getBlockY()), Math.min(corner.getBlockZ(), otherCorner.getBlockZ()) };
		max = new int[] { Math.max(corner.getBlockX(), otherCorner.getBlockX()), Math.max(corner.getBlockY(), otherCorner.getBlockY()), Math.max(corner.getBlockZ(), otherCorner.getBlockZ()) };
	}

	public boolean contains(Location l) {
		return l.getWorld() == world && l.getBlockX() >= min[0] && l.getBlockX() <= max[0] && l.getBlockY() >= min[1] && l.getBlockY() <= max[1] && l.getBlockZ() >= min[2] && l.getBlockZ() <= max[2];
	}
}
