/*
 * Places blocks that pour downward from a clicked face, like a falling column.
 * generateBlockFromCyveZo picks the starting block or blocks from the face, getBlockFormed gives
 * the block next to a location on a face, and generatePouringBlock fills an empty start block and
 * then schedules a repeating task that extends the column one block per interval. Every sponge
 * placed this way is recorded in the shared spongegen list. Placement in a column stops at the
 * first solid block or, when WorldGuard or GriefPrevention is enabled, at the first spot they
 * protect.
 */
package me.cyvezo;

import java.util.ArrayList;
import java.util.List;

import me.cyvezo.MultiSupport.GriefPreventionSupport;
import me.cyvezo.MultiSupport.WorldGuardSupport;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockGenPhysics {
	
	/**
	 * Shared across all generations: each sponge placed by generatePouringBlock is appended here,
	 * both the start block and each block the column adds. This class only adds to it.
	 */
	public static List<Block> spongegen = new ArrayList<>();
	
	/**
	 * For UP, the block above the clicked one is filled with m and data, or with lava or water when
	 * stayLiquid is set (lw must then be non-null), and each empty side neighbour's upper block
	 * starts its own column. Other listed faces start one column on the adjacent block; any other
	 * face does nothing.
	 */
	@SuppressWarnings("deprecation")
	public static void generateBlockFromCyveZo(Block block, final Player player, boolean stayLiquid, String lw, final BlockFace face, final Material m, final byte data, long interval) {
		
		// The plugin instance owns the repeating column tasks, so Main must already have been
		// enabled.
		Plugin plugin = Main.getInstance();
		Block b = null;

		if (face == BlockFace.UP) {

			// Side neighbours are collected before the block above is set, so only those empty at
			// that moment can start columns one level up.
			List<Block> spaces = new ArrayList<>();

			if (block.getLocation().add(1, 0, 0).getBlock().isEmpty()) {
				spaces.add(block.getLocation().add(1, 0, 0).getBlock());
			}
			if (block.getLocation().add(-1, 0, 0).getBlock().isEmpty()) {
				spaces.add(block.getLocation().add(-1, 0, 0).getBlock());
			}
			if (block.getLocation().add(0, 0, 1).getBlock().isEmpty()) {
				spaces.add(block.getLocation().add(0, 0, 1).getBlock());
			}
			if (block.getLocation().add(0, 0, -1).getBlock().isEmpty()) {
				spaces.add(block.getLocation().add(0, 0, -1).getBlock());
			}
			
			// In liquid mode only the block above becomes lava or water; the side columns still
			// use m and data.
			if (stayLiquid) {
				if (lw.equals("lava")) {
					block.getLocation().add(0, 1, 0).getBlock().setType(Material.LAVA);
				} else if (lw.equals("water")) {
					block.getLocation().add(0, 1, 0).getBlock().setType(Material.WATER);
				}
			} else {
				block.getLocation().add(0, 1, 0).getBlock().setType(m);
				block.getLocation().add(0, 1, 0).getBlock().setData(data);
			}
			
			// Each column starts one level above the clicked block. For example, clicking the top
			// of a block at y=64 with an empty east neighbour starts a column at x+1, y=65, if
			// that spot is empty.
			for (Block space : spaces) {
				b = space.getLocation().add(0, 1, 0).getBlock();
				if (b.isEmpty()) {
					generatePouringBlock(b, player, m, data, plugin, interval);
				}
			}

		} else if (face == BlockFace.DOWN) {
			
			b = block.getWorld().getBlockAt(block.getLocation().add(0, -1, 0));
			generatePouringBlock(b, player, m, data, plugin, interval);

		} else if (face == BlockFace.NORTH) {
			
			b = block.getWorld().getBlockAt(block.getLocation().add(0, 0, -1));
			generatePouringBlock(b, player, m, data, plugin, interval);

		} else if (face == BlockFace.WEST) {
			
			b = block.getWorld().getBlockAt(block.getLocation().add(-1, 0, 0));
			generatePouringBlock(b, player, m, data, plugin, interval);

		} else if (face == BlockFace.SOUTH) {
			
			b = block.getWorld().getBlockAt(block.getLocation().add(0, 0, 1));
			generatePouringBlock(b, player, m, data, plugin, interval);

		} else if (face == BlockFace.EAST) {
			
			b = block.getWorld().getBlockAt(block.getLocation().add(1, 0, 0));
			generatePouringBlock(b, player, m, data, plugin, interval);

		}

	}

	/**
	 * Location.add changes loc itself, so after the call loc points at the returned block. A face
	 * other than the six listed returns null.
	 */
	public static Block getBlockFormed(Location loc, BlockFace face) {

		Block b = null;

		if (face == BlockFace.UP) {

			b = loc.getWorld().getBlockAt(loc.add(0, 1, 0));

		} else if (face == BlockFace.DOWN) {

			b = loc.getWorld().getBlockAt(loc.add(0, -1, 0));

		} else if (face == BlockFace.NORTH) {

			b = loc.getWorld().getBlockAt(loc.add(0, 0, -1));

		} else if (face == BlockFace.EAST) {

			b = loc.getWorld().getBlockAt(loc.add(1, 0, 0));

		} else if (face == BlockFace.SOUTH) {

			b = loc.getWorld().getBlockAt(loc.add(0, 0, 1));

		} else if (face == BlockFace.WEST) {

			b = loc.getWorld().getBlockAt(loc.add(-1, 0, 0));

		}

		return b;

	}

	private static void generatePouringBlock(final Block space, final Player player, final Material m, final byte data, Plugin plugin, final long interval) {

		// A start block that is already occupied places nothing and schedules no task.
		if (space.isEmpty()) {

			space.setType(m);
			space.setData(data);

			if (m == Material.SPONGE) {
				spongegen.add(space);
			}

			// Extends the column downward one block per tick interval until it hits a solid block or a protected area
			new BukkitRunnable() {

				// Offset below space, read before it is decremented, so the ticks check one, two,
				// three blocks below. For example, space at y=70 checks 69, then 68.
				double y = -1;
				// Once a protection check fails this stays false, and the task cancels on that
				// same tick.
				boolean unguard = true;

				// Runs on the main thread, first after interval ticks and then every interval
				// ticks, until cancelled.
				@Override
				public void run() {

					Location drop = space.getLocation().clone().add(0, y, 0);

					y -= 1;

					// Air and liquids are overwritten; anything else ends the column without
					// placing.
					if (!Methods.getBlock(drop).isEmpty() && !Methods.getBlock(drop).isLiquid()) {

						this.cancel();

					} else {

						if (Methods.isWorldGuardInstalled()) {

							// A spot counts as guarded if WorldGuard forbids breaking or placing
							// there, or if isInDisabledRegions reports it.
							if (!WorldGuardSupport.isBreakable(drop) || !WorldGuardSupport.isPlaceable(drop)) {
								unguard = false;
							}

							if (WorldGuardSupport.isInDisabledRegions(drop)) {
								unguard = false;
							}

						}

						if (Methods.isGriefPreventionInstalled()) {
							// GriefPrevention is asked on behalf of the player who used the item.
							if (!GriefPreventionSupport.isBlockEditable(player, drop)) {
								unguard = false;
							}
						}

						if (unguard) {

							Methods.getBlock(drop).setType(m);
							Methods.getBlock(drop).setData(data);

							if (m == Material.SPONGE) {
								spongegen.add(Methods.getBlock(drop));
							}
						} else {
							this.cancel();
						}

					}

				}

			}.runTaskTimer(plugin, interval, interval);

		}

	}

}
