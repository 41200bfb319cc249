/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {

	/**
	 * Nameless flags here; WorldGuard's carry names and defaults.
	 */
	public static final StateFlag PASSTHROUGH = new StateFlag();
	public static final StateFlag BLOCK_BREAK = new StateFlag();
	public static final StateFlag BLOCK_PLACE = new StateFlag();
}
