/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** Air above a bedrock floor at y = 0; a block keeps its type, data and sign lines. */
public class CraftWorld implements World {

	static class Cell {
		Material type;
		byte data;
		final String[] lines = { "", "", "", "" };
	}

	private final String name;
	private final Environment environment;
	private final Map<List<Integer>, Cell> cells = new HashMap<>();

	public CraftWorld(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
	}

	Cell cell(int x, int y, int z) {
		Cell cell = cells.get(Arrays.asList(x, y, z));
		if (cell == null) {
			cell = new Cell();
			cell.type = y > 0 ? Material.AIR : Material.BEDROCK;
			cells.put(Arrays.asList(x, y, z), cell);
		}
		return cell;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Environment getEnvironment() {
		return environment;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}
}
