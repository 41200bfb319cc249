/* Stand-in of the Bukkit API. */
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
