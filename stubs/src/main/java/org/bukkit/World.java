/* Stand-in of the Bukkit API. */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Environment getEnvironment();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	enum Environment {
		NORMAL, NETHER, THE_END
	}
}
