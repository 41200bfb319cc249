/*
 * Asks WorldGuard whether block breaking or placing is allowed at a location, and whether the
 * location lies in a region named under "disabled-regions" in the plugin config. isBreakable and
 * isPlaceable walk every region covering the location and stop at the first denial.
 * isInDisabledRegions resolves the configured names through getDisabledRegions for the location's
 * world and matches regions by id.
 */
package me.cyvezo.MultiSupport;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import me.cyvezo.SettingsManager;

import org.bukkit.Location;
import org.bukkit.World;

public class WorldGuardSupport {

	@SuppressWarnings("deprecation")
	public static Boolean isBreakable(Location loc) {
		ApplicableRegionSet set = WGBukkit.getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		// One denying region is enough to refuse; when no region covers the location the loop
		// never runs and the result is true.
		for(ProtectedRegion rg : set) {
			//Check for passthrough deny; an unset passthrough flag also denies
			if(rg.getFlag(DefaultFlag.PASSTHROUGH) != null) {
				if(rg.getFlag(DefaultFlag.PASSTHROUGH) == StateFlag.State.DENY) {
					return false;
				}
			} else {
				return false;
			}
			//Check for break deny
			if(rg.getFlag(DefaultFlag.BLOCK_BREAK) != null) {
				if(rg.getFlag(DefaultFlag.BLOCK_BREAK) == StateFlag.State.DENY) {
					return false;
				}
			}
		}
		return true;
	}
	
	@SuppressWarnings("deprecation")
	public static Boolean isPlaceable(Location loc) {
		ApplicableRegionSet set = WGBukkit.getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		for(ProtectedRegion rg : set) {
			//Check for passthrough deny; an unset passthrough flag also denies
			if(rg.getFlag(DefaultFlag.PASSTHROUGH) != null) {
				if(rg.getFlag(DefaultFlag.PASSTHROUGH) == StateFlag.State.DENY) {
					return false;
				}
			} else {
				return false;
			}
			//Check for place deny
			if(rg.getFlag(DefaultFlag.BLOCK_PLACE) != null) {
				if(rg.getFlag(DefaultFlag.BLOCK_PLACE) == StateFlag.State.DENY) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Reads the name list from config on every call and looks each name up in the given world's
	 * region manager, keeping the list's order.
	 */
	public static List<ProtectedRegion> getDisabledRegions(World w) {
		if(SettingsManager.getInstance().getConfig().getStringList("disabled-regions") != null) {
			List<String> regions = SettingsManager.getInstance().getConfig().getStringList("disabled-regions");
			List<ProtectedRegion> rgs = new ArrayList<ProtectedRegion>();
			for(String name : regions) {
				ProtectedRegion rg = WGBukkit.getRegionManager(w).getRegion(name);
				rgs.add(rg);
			}
			return rgs;
		}
		return null;
	}
	
	
	public static Boolean isInDisabledRegions(Location loc) {
		ApplicableRegionSet set = WGBukkit.getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		for(ProtectedRegion rg : set) {
			// The configured list is rebuilt for each covering region, so a location in three
			// regions with five names costs three config reads and fifteen lookups.
			for(ProtectedRegion rgs : getDisabledRegions(loc.getWorld())) {
				// Configured regions missing from this world come back as null
				if(rgs != null && rg.getId().equals(rgs.getId())) {
					return true;
				}
			}
		}
		return false;
	}
}
