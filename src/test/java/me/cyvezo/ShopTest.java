/*
 * Checks shop signs and the stay-liquid setting. Signs are written through the sign-change event,
 * buying and selling happen through right-click events against the test economy, and held buckets
 * are poured through ServerTest.pour.
 */
package me.cyvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ShopTest extends ServerTest {

	/** A player writes the sign; the server then writes the event's lines on it. */
	private Block sign(CraftPlayer player, int x, String... lines) {
		// Every sign sits at y 5, z 0, and only x differs, so each call needs its own x.
		Block block = server.world.getBlockAt(x, 5, 0);
		block.setType(Material.WALL_SIGN);
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		server.callEvent(event);
		// Copies the event's lines onto the block, so any line a listener changed is what the sign
		// shows.
		for (int i = 0; i < 4; i++) {
			((Sign) block.getState()).setLine(i, event.getLine(i));
		}
		return block;
	}

	private void rightClick(CraftPlayer player, Block block, BlockFace face) {
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(), block, face));
	}

	@Test
	public void signCreationColoursTheFirstLineOfAKnownItem() {
		CraftPlayer steve = player("Steve");
		assertEquals("§a[CyveZo]", ((Sign) sign(steve, 0, "[CyveZo]", "Buy", "cobblestone", "$100").getState()).getLine(0));
		// Diamond is not a known item, so that sign's first line stays uncoloured.
		assertEquals("[CyveZo]", ((Sign) sign(steve, 1, "[CyveZo]", "Sell", "diamond", "$100").getState()).getLine(0));
	}

	@Test
	public void buySignSellsGenBucketsForTheirPriceAndSellSignBuysThemBack() {
		CraftPlayer steve = player("Steve", "cyvezo.place");
		Block buyLava = sign(steve, 0, "[CyveZo]", "Buy", "cobblestone", "$100");
		Block buyWater = sign(steve, 1, "[CyveZo]", "Buy", "sand", "$30");
		Block sellLava = sign(steve, 2, "[CyveZo]", "Sell", "cobblestone", "$60");
		server.economy.depositPlayer(steve, 150);

		// With 150, the first $100 buy succeeds and the second is refused, leaving 50 and no
		// second bucket in slot 1.
		rightClick(steve, buyLava, BlockFace.NORTH);
		rightClick(steve, buyLava, BlockFace.NORTH);
		assertEquals(50, server.economy.getBalance(steve), 0);
		assertTrue(steve.messages.contains("§aYou bought a §cCobblestone CyveZo §afor $100."));
		assertTrue(steve.messages.contains("§cYou do not have enough money to buy a §cCobblestone CyveZo§c."));
		assertNull(steve.getInventory().getItem(1));

		rightClick(steve, buyWater, BlockFace.NORTH);
		ItemStack water = steve.getInventory().getItem(1);
		// The $30 water buy leaves 20, and selling the lava bucket from slot 0 adds 60, giving 80.
		rightClick(steve, sellLava, BlockFace.NORTH);
		assertEquals(80, server.economy.getBalance(steve), 0);
		assertTrue(steve.messages.contains("§aYou sold a §cCobblestone CyveZo §afor $60."));
		assertNull(steve.getInventory().getItem(0));
		// With no lava bucket left, a second sale pays nothing.
		rightClick(steve, sellLava, BlockFace.NORTH);
		assertEquals(80, server.economy.getBalance(steve), 0);

		server.economy.depositPlayer(steve, 100);
		// Another 100 makes 180, and buying lava again brings the balance back to 80, the value
		// checked at the end.
		rightClick(steve, buyLava, BlockFace.NORTH);
		ItemStack lava = steve.getInventory().getItem(0);
		for (ItemStack bucket : new ItemStack[] { lava, water }) {
			steve.getInventory().setItemInMainHand(bucket);
			pour(steve, stone(10, 3, 0), BlockFace.UP);
			// Each bought bucket pours its own block, and shop buckets start at 10 uses, so one
			// pour leaves 9.
			assertEquals(Material.valueOf(Buckets.getCyveZoBlock(bucket).toUpperCase()), type(10, 4, 0));
			assertTrue(bucket.getItemMeta().getLore().contains("§eUses left: 9"));
		}

		// After 36 more stone items are added, the next buy is refused as a full inventory and no
		// money is taken.
		for (int slot = 0; slot < 36; slot++) {
			steve.getInventory().addItem(new ItemStack(Material.STONE));
		}
		rightClick(steve, buyWater, BlockFace.NORTH);
		assertEquals(80, server.economy.getBalance(steve), 0);
		assertEquals("§cYour inventory is full.", steve.messages.get(steve.messages.size() - 1));
	}

	@Test
	public void stayingLiquidDoesNotFlowSidewaysUntilTheFaceIsClicked() throws Exception {
		// stay-liquid is set before the bucket is given and poured.
		config("stay-liquid", "true");
		CraftPlayer steve = holding("lava", "cobblestone", 5);
		Block clicked = stone(0, 3, 0);
		pour(steve, clicked, BlockFace.UP);
		Block liquid = server.world.getBlockAt(0, 4, 0);
		assertEquals(Material.LAVA, liquid.getType());
		// Once made still lava, this block is the source of the flow events that follow.
		liquid.setType(Material.STATIONARY_LAVA);
		BlockFromToEvent sideways = new BlockFromToEvent(liquid, server.world.getBlockAt(1, 4, 0));
		BlockFromToEvent down = new BlockFromToEvent(liquid, server.world.getBlockAt(0, 3, 0));
		server.callEvent(sideways);
		server.callEvent(down);
		// Sideways flow is cancelled, while flow downward is allowed.
		assertTrue(sideways.isCancelled());
		assertFalse(down.isCancelled());

		steve.getInventory().setItemInMainHand(new ItemStack(Material.BUCKET));
		// Right-clicking the same face with an empty bucket releases the liquid, and a new
		// sideways flow is no longer cancelled.
		rightClick(steve, clicked, BlockFace.UP);
		BlockFromToEvent again = new BlockFromToEvent(liquid, server.world.getBlockAt(1, 4, 0));
		server.callEvent(again);
		assertFalse(again.isCancelled());
	}
}
