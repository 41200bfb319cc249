/* Stand-in of the Bukkit API. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	Material getType();

	/** Sets the type with data 0. */
	void setType(Material type);

	byte getData();

	void setData(byte data);

	boolean isEmpty();

	boolean isLiquid();

	World getWorld();

	/** A new Location each call. */
	Location getLocation();

	BlockState getState();
}
