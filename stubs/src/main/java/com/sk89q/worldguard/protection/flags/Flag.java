/* Stand-in of the WorldGuard 6 API. */
package com.sk89q.worldguard.protection.flags;

/** A region flag, told apart by identity. */
public abstract class Flag<T> {
}
