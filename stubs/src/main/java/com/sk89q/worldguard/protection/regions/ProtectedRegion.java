/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.Flag;

import org.bukkit.Location;

import standin.Cuboid;

/** A cuboid region with an id and flags. */
public class ProtectedRegion extends Cuboid {

	private final String id;
	private final Map<Flag<?>, Object> flags = new HashMap<>();

	public ProtectedRegion(String id, Location corner, Location otherCorner) {
		super(corner, otherCorner);
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/** Null when the flag is unset. */
	@SuppressWarnings("unchecked")
	public <V> V getFlag(Flag<V> flag) {
		return (V) flags.get(flag);
	}

	public <V> void setFlag(Flag<V> flag, V value) {
		flags.put(flag, value);
	}
}
