/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection.flags;

public abstract class Flag<T> {

	private final String name;

	protected Flag(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
