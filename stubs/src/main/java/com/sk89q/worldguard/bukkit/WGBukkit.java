/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.World;

public class WGBukkit {

	private static final Map<World, RegionManager> managers = new HashMap<>();

	/** The regions of that world. */
	public static RegionManager getRegionManager(World world) {
		// Never null here; WorldGuard gives null where regions are disabled.
		RegionManager manager = managers.get(world);
		if (manager == null) {
			manager = new RegionManager();
			managers.put(world, manager);
		}
		return manager;
	}
}
