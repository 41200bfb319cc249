/*
 * Stops still liquid listed in BucketPourListener.flow from spreading sideways or upward, while
 * still letting it flow into the block directly beneath it.
 */
package me.cyvezo.Listeners;

import me.cyvezo.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class BlockFlowListener implements Listener {
	
	public BlockFlowListener(Main main) {
		Bukkit.getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onLiquidFlowing(BlockFromToEvent evt) {
		Block block = evt.getBlock();
		if(block.getType() == Material.STATIONARY_LAVA || block.getType() == Material.STATIONARY_WATER) {
			if(BucketPourListener.flow.contains(block)) {
				Block flowing = evt.getToBlock();
				Location loc = block.getLocation().add(0.0, -1.0, 0.0);
				// Only the target one block below the source passes. For example, a source at y 64
				// may flow to the same x and z at y 63, and every other target is cancelled.
				if(!flowing.getLocation().equals(loc)) {
					evt.setCancelled(true);
				}
			} 
		}
	}

}
