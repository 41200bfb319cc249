/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/** The regions that hold one point. */
public interface ApplicableRegionSet extends Iterable<ProtectedRegion> {
}
