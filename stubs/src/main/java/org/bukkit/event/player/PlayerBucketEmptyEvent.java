/* Stand-in of the Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/** A player pours a bucket against a face of the clicked block. */
public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {

	private final Block clicked;
	private final BlockFace face;

	public PlayerBucketEmptyEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket, ItemStack itemInHand) {
		super(who);
		clicked = blockClicked;
		face = blockFace;
	}

	public Block getBlockClicked() {
		return clicked;
	}

	public BlockFace getBlockFace() {
		return face;
	}
}
