/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs its tasks on the ticks that the host advances. */
public class CraftScheduler implements BukkitScheduler {

	private class Task implements BukkitTask {
		final Runnable runnable;
		long next;
		final long period;
		boolean cancelled;

		Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			next = now + Math.max(delay, 1);
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}

	private long now;
	private final List<Task> tasks = new ArrayList<>();

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, delay, -1));
		return tasks.size();
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task(task, delay, Math.max(period, 1));
		tasks.add(t);
		return t;
	}

	/** Advances one tick and runs the tasks that are due. */
	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= now) {
				task.next += task.period;
				task.cancelled = task.period < 0;
				task.runnable.run();
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
