/*
 * Drives the plug-in's commands and bucket pours through the ServerTest helpers and checks
 * messages, inventory slots, world blocks and the economy balance. ServerTest starts a new server
 * in a new folder for each test, so config and world changes do not carry into the next test.
 * Players get either listed permissions through player or every permission through holding.
 * Commands are sent as a player or as the console.
 */
package me.cyvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.WOOL;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class GenBucketTest extends ServerTest {

	/**
	 * This is the whole reply a player without the permission gets, and the tests compare it as
	 * that player's only message.
	 */
	private static final String NO_PERM = "§cYou do not have permission to use this command.";

	@Test
	public void helpPageNeedsItsPermissionAndGoesToTheConsoleLog() {
		CraftPlayer helper = player("Alex", "cyvezo.command.help");
		CraftPlayer stranger = player("Bob");
		server.dispatchCommand(helper, "cyvezo");
		server.dispatchCommand(stranger, "cyvezo");
		// The console's replies reach the server logger, which ServerTest copies into log.
		console("cyvezo");
		assertTrue(helper.messages.contains("§a§lCyveZo Help Page"));
		assertEquals(Arrays.asList(NO_PERM), stranger.messages);
		assertTrue(log.contains("§a§lCyveZo Help Page"));
	}

	@Test
	public void reloadReadsTheChangedConfigForAPermittedPlayerAndTheConsole() throws Exception {
		CraftPlayer helper = player("Alex", "cyvezo.command.help");
		CraftPlayer admin = player("Bob", "cyvezo.command.help", "cyvezo.command.reload");
		assertEquals("&a[CyveZo]", SettingsManager.getInstance().getConfig().getString("sign-prefix"));
		// Only the file changes here; the loaded config keeps the old prefix until a permitted
		// reload.
		edit("sign-prefix", "'&bShop'");
		server.dispatchCommand(helper, "cyvezo reload");
		assertEquals("&a[CyveZo]", SettingsManager.getInstance().getConfig().getString("sign-prefix"));
		// The refused reload leaves the value as it was and sends just the permission message.
		assertEquals(Arrays.asList(NO_PERM), helper.messages);
		server.dispatchCommand(admin, "cyvezo reload");
		assertEquals("&bShop", SettingsManager.getInstance().getConfig().getString("sign-prefix"));
		edit("sign-prefix", "'&cShop'");
		console("cyvezo reload");
		assertEquals("&cShop", SettingsManager.getInstance().getConfig().getString("sign-prefix"));
	}

	@Test
	public void giveMakesBucketsNamedAfterTheBlockWithTheUseCount() {
		CraftPlayer giver = player("Alex", "cyvezo.command.help", "cyvezo.command.give");
		CraftPlayer target = player("Bob");
		server.dispatchCommand(giver, "cyvezo give Bob lava cobblestone 5");
		// The arguments are liquid, block, uses and, optionally, how many buckets. This call gives
		// two water buckets for block 35:14, named "Red Wool" through ItemNames, in slots 1 and 2
		// after the lava bucket in slot 0.
		console("cyvezo give Bob water 35:14 3 2");
		ItemStack lava = target.getInventory().getItem(0);
		assertEquals(Material.LAVA_BUCKET, lava.getType());
		assertEquals("§cCobblestone CyveZo", lava.getItemMeta().getDisplayName());
		assertTrue(lava.getItemMeta().getLore().contains("§eUses left: 5"));
		for (int slot = 1; slot <= 2; slot++) {
			ItemStack water = target.getInventory().getItem(slot);
			assertEquals(Material.WATER_BUCKET, water.getType());
			assertEquals("§cRed Wool CyveZo", water.getItemMeta().getDisplayName());
			assertTrue(water.getItemMeta().getLore().contains("§eUses left: 3"));
		}
		assertNull(target.getInventory().getItem(3));

		// Milk is not a liquid the command takes and Nobody is not online, so both are refused
		// with their own messages and slot 3 stays empty.
		server.dispatchCommand(giver, "cyvezo give Bob milk stone 1");
		server.dispatchCommand(giver, "cyvezo give Nobody lava stone 1");
		assertTrue(giver.messages.contains("§a§lCyveZo §8> §cInvalid arguments!"));
		assertTrue(giver.messages.contains("§a§lCyveZo §8> §cThat player is not online now!"));
		assertNull(target.getInventory().getItem(3));
	}

	@Test
	public void giveBucketMakesTheConfiguredItemsForAPlayerAndTheConsole() {
		CraftPlayer giver = player("Alex", "cyvezo.command.help", "cyvezo.command.givebucket");
		CraftPlayer target = player("Bob");
		// Each item is given once by the player and once by the console, filling slots 0 and 1
		// with cobblestone and slots 2 and 3 with sand. The liquid and the 10 uses come from each
		// item's settings.
		for (String item : new String[] { "cobblestone", "sand" }) {
			server.dispatchCommand(giver, "cyvezo giveBucket Bob " + item + " 1");
			console("cyvezo giveBucket Bob " + item + " 1");
		}
		String[] blocks = { "Cobblestone", "Cobblestone", "Sand", "Sand" };
		for (int slot = 0; slot < 4; slot++) {
			ItemStack bucket = target.getInventory().getItem(slot);
			assertEquals(slot < 2 ? Material.LAVA_BUCKET : Material.WATER_BUCKET, bucket.getType());
			assertEquals(blocks[slot], Buckets.getCyveZoBlock(bucket));
			assertEquals(10, (int) Buckets.getUseableAmount(bucket));
		}
	}

	@Test
	public void everyBlockNameComesBackAsItsBlock() {
		// A round trip over every table entry: the name must build a stack whose id and durability
		// give back the key, where a bare "id" key matches durability 0, and lookup must return
		// the same name.
		for (Map.Entry<String, String> entry : ItemNames.map.entrySet()) {
			ItemStack block = Buckets.getItemStackBucket(entry.getValue());
			@SuppressWarnings("deprecation")
			String key = block.getType().getId() + ":" + block.getDurability();
			assertTrue(entry.toString(), key.equals(entry.getKey()) || key.equals(entry.getKey() + ":0"));
			assertEquals(entry.getValue(), ItemNames.lookup(block));
		}
	}

	@Test
	public void pourOnATopFaceFillsAboveAndGrowsAColumnOnEachOpenSide() {
		// A lava bucket of red wool with 5 uses, poured on top of stone at (0,3,0), with a second
		// stone beside it at (0,3,1).
		CraftPlayer steve = holding("lava", "35:14", 5);
		Block clicked = stone(0, 3, 0);
		stone(0, 3, 1);
		// The pour cancels the normal lava placement, puts wool with data 14 above the clicked
		// block and places side blocks at once, such as (1,4,0).
		assertTrue(pour(steve, clicked, BlockFace.UP).isCancelled());
		assertEquals(WOOL, type(0, 4, 0));
		assertEquals(14, server.world.getBlockAt(0, 4, 0).getData());
		assertEquals(WOOL, type(1, 4, 0));
		assertEquals(AIR, type(0, 4, 1));
		assertEquals(AIR, type(1, 3, 0));
		// The columns grow downward over ticks. After 20 ticks the one at x 1 has reached y 3 but
		// not y 2, and 60 more ticks bring the three open sides down to y 1.
		server.tick(20);
		assertEquals(WOOL, type(1, 3, 0));
		assertEquals(AIR, type(1, 2, 0));
		server.tick(60);
		for (int[] side : new int[][] { { 1, 0 }, { -1, 0 }, { 0, -1 } }) {
			assertEquals(WOOL, type(side[0], 1, side[1]));
		}
		// The side over the second stone keeps its air at y 4, the stone itself is not replaced,
		// and one use is taken, going from 5 to 4.
		assertEquals(Material.STONE, type(0, 3, 1));
		assertTrue(steve.getItemInHand().getItemMeta().getLore().contains("§eUses left: 4"));
		assertTrue(steve.messages.contains("§aThe gen bucket is building."));
	}

	@Test
	public void pourOnASideStartsOneColumnAndTheLastUseEmptiesTheBucket() throws Exception {
		CraftPlayer steve = holding("water", "35:14", 2);
		Block clicked = stone(5, 2, 5);
		// Clicking the north face starts a single column at z 4, which fills y 2 and y 1 after 20
		// ticks; nothing is placed above the clicked block.
		pour(steve, clicked, BlockFace.NORTH);
		server.tick(20);
		for (int y = 1; y <= 2; y++) {
			assertEquals(Material.WOOL, type(5, y, 4));
			assertEquals(14, server.world.getBlockAt(5, y, 4).getData());
		}
		assertEquals(AIR, type(5, 3, 5));
		// The second pour uses the last of 2 uses, leaving an empty bucket in hand by default.
		pour(steve, clicked, BlockFace.EAST);
		assertEquals(Material.WOOL, type(6, 2, 5));
		assertEquals(Material.BUCKET, steve.getItemInHand().getType());

		// With remove-empty-bucket set, the last use of a 1-use bucket clears the hand instead.
		// The hand is emptied before the give, and the pour that follows uses the held item.
		config("remove-empty-bucket", "true");
		steve.getInventory().setItemInMainHand(null);
		console("cyvezo give Steve lava stone 1 1");
		pour(steve, clicked, BlockFace.SOUTH);
		assertEquals(Material.STONE, type(5, 2, 6));
		assertEquals(AIR, steve.getItemInHand().getType());
	}

	@Test
	public void pourIsRefusedWithoutPermissionForSpongeWaterInTheNetherAndWithoutMoneyAndARefusalTakesNoUse() throws Exception {
		CraftPlayer bob = player("Bob");
		console("cyvezo give Bob lava stone 3 1");
		// Bob has no permission, so the pour is cancelled with nothing placed, and the refusal is
		// the second message he has received.
		assertTrue(pour(bob, stone(0, 3, 0), BlockFace.UP).isCancelled());
		assertEquals(AIR, type(0, 4, 0));
		assertEquals(Arrays.asList("§cYou do not have permission to use gen buckets."), bob.messages.subList(1, 2));

		CraftPlayer alex = server.join("Alex", true);
		alex.getInventory().setItemInMainHand(new ItemStack(Material.LAVA_BUCKET));
		// A plain lava bucket without gen bucket data is not cancelled, so ordinary buckets are
		// left to the server.
		assertFalse(pour(alex, stone(2, 3, 2), BlockFace.UP).isCancelled());

		CraftPlayer steve = holding("lava", "sponge", 3);
		// Sponge is refused until allowing-sponge is set, and the refused pour keeps all 3 uses.
		pour(steve, stone(2, 3, 2), BlockFace.UP);
		assertEquals(AIR, type(2, 4, 2));
		assertTrue(steve.getItemInHand().getItemMeta().getLore().contains("§eUses left: 3"));
		config("allowing-sponge", "true");
		pour(steve, stone(2, 3, 2), BlockFace.UP);
		assertEquals(Material.SPONGE, type(2, 4, 2));

		steve.getInventory().setItemInMainHand(null);
		console("cyvezo give Steve water stone 3 1");
		Block nether = server.nether.getBlockAt(0, 3, 0);
		nether.setType(Material.NETHERRACK);
		// Water in the nether world is refused, again without taking a use.
		pour(steve, nether, BlockFace.UP);
		assertEquals(AIR, server.nether.getBlockAt(0, 4, 0).getType());
		assertTrue(steve.getItemInHand().getItemMeta().getLore().contains("§eUses left: 3"));

		config("charge-player", "true");
		pour(steve, stone(4, 3, 4), BlockFace.UP);
		assertEquals(AIR, type(4, 4, 4));
		assertTrue(steve.messages.contains("§cYou do not have enough money to use a gen bucket."));
		// With charge-player set, the pour fails at a zero balance. After a deposit of 15 it
		// succeeds and leaves 5, so each pour here costs 10.
		server.economy.depositPlayer(steve, 15);
		pour(steve, stone(4, 3, 4), BlockFace.UP);
		assertEquals(Material.STONE, type(4, 4, 4));
		assertEquals(5, server.economy.getBalance(steve), 0);
	}

	@Test
	public void glowFollowsGlowingBucketForGiveAndEachItemsGlowForGiveBucket() throws Exception {
		CraftPlayer bob = player("Bob");
		console("cyvezo give Bob lava stone 1 1");
		console("cyvezo giveBucket Bob obsidian 1");
		console("cyvezo giveBucket Bob cobblestone 1");
		config("glowingBucket", "false");
		console("cyvezo give Bob lava stone 1 1");
		// Slot order is the order of the gives. The first give follows the default glowingBucket,
		// obsidian and cobblestone follow their own item settings, and the last give follows
		// glowingBucket set to false. Glow means the durability enchantment plus the
		// hidden-enchantments flag.
		boolean[] glows = { true, false, true, false };
		for (int slot = 0; slot < glows.length; slot++) {
			ItemMeta meta = bob.getInventory().getItem(slot).getItemMeta();
			assertEquals(glows[slot], meta.hasEnchant(Enchantment.DURABILITY));
			assertEquals(glows[slot], meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
		}
	}
}
