/* Stand-in of the Bukkit API. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** A liquid flowing from the block into toBlock. */
public class BlockFromToEvent extends BlockEvent implements Cancellable {

	private final Block to;

	public BlockFromToEvent(Block block, Block toBlock) {
		super(block);
		to = toBlock;
	}

	public Block getToBlock() {
		return to;
	}
}
