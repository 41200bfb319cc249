/*
 * Lets players release held liquid. Right-clicking a block with an empty bucket or a block item
 * removes the matching still liquid from BucketPourListener.flow, after which BlockFlowListener no
 * longer cancels its flow.
 */
package me.cyvezo.Listeners;

import me.cyvezo.BlockGenPhysics;
import me.cyvezo.Main;
import me.cyvezo.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class LavaStopListener implements Listener {
	
	public LavaStopListener(Main main) {
		Bukkit.getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onLavaStop(PlayerInteractEvent evt) {
		Player player = evt.getPlayer();
		if(evt.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block block = evt.getClickedBlock();
			if(Methods.getItemInHand(player).getType() == Material.BUCKET || Methods.getItemInHand(player).getType().isBlock()) {
				// Uses the same BlockGenPhysics.getBlockFormed lookup as the pour, so the clicked
				// face selects the same block a pour on that face would have tracked.
				Block blockformed = BlockGenPhysics.getBlockFormed(block.getLocation(), evt.getBlockFace());
				if(blockformed.getType() == Material.STATIONARY_LAVA || blockformed.getType() == Material.STATIONARY_WATER) {
					if(BucketPourListener.flow.contains(blockformed)) {
						BucketPourListener.flow.remove(blockformed);
					}
				}
			}
		}
	}
}
