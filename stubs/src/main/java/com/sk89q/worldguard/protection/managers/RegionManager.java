/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;

public class RegionManager {

	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId(), region);
	}

	/** Null when there is no region of that id. */
	public ProtectedRegion getRegion(String id) {
		return regions.get(id);
	}

	/**
	 * Lists the containing regions in insertion order only; WorldGuard's set also weighs
	 * priorities, parents and the global region.
	 */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		final List<ProtectedRegion> holding = new ArrayList<>();
		for (ProtectedRegion region : regions.values()) {
			if (region.contains(location)) {
				holding.add(region);
			}
		}
		return () -> holding.iterator();
	}
}
