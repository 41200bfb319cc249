/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

/** A view of one position of a world; its state is itself, and reads as a sign. */
public class CraftBlock implements Block, Sign {

	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;

	CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private CraftWorld.Cell cell() {
		return world.cell(x, y, z);
	}

	@Override
	public Material getType() {
		return cell().type;
	}

	@Override
	public void setType(Material type) {
		cell().type = type;
		cell().data = 0;
	}

	@Override
	public byte getData() {
		return cell().data;
	}

	@Override
	public void setData(byte data) {
		cell().data = data;
	}

	@Override
	public boolean isEmpty() {
		return getType() == Material.AIR;
	}

	@Override
	public boolean isLiquid() {
		return getType().name().endsWith("WATER") || getType().name().endsWith("LAVA");
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public BlockState getState() {
		// Any block, sign or not, is its own state here, so setLine writes straight to the world;
		// CraftBukkit gives a snapshot, a Sign only for signs, which takes effect on update().
		return this;
	}

	@Override
	public String[] getLines() {
		return cell().lines.clone();
	}

	@Override
	public String getLine(int index) {
		return cell().lines[index];
	}

	@Override
	public void setLine(int index, String line) {
		cell().lines[index] = line;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CraftBlock && getLocation().equals(((CraftBlock) o).getLocation());
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
