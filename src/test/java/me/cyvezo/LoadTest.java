/*
 * Checks what enabling the plug-in writes to its data folder and how it treats an old or
 * unversioned config.yml, restarting the server on the same folder after each rewrite.
 */
package me.cyvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class LoadTest extends ServerTest {

	@Test
	public void enablingWritesTheDefaultFilesAndMovesAnOutdatedOrUnversionedConfigWhoseMissingKeysReadAsTheJarsDefaults() throws Exception {
		assertEquals("1.1", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("config-version"));
		assertTrue(YamlConfiguration.loadConfiguration(dataFile("Messages.yml")).isSet("message.no-perm-cmd"));
		assertTrue(server.isPluginEnabled("CyveZo"));

		server.disable();
		// The server is disabled first, then a new one loads the same folder, so enabling finds a
		// config at version 1.0. It moves that file to old-config.yml and writes a 1.1 config.yml.
		Files.write(dataFile("config.yml").toPath(), "config-version: '1.0'\nglowingBucket: false\n".getBytes(StandardCharsets.UTF_8));
		server = new CraftServer(plugins.getRoot());
		server.load(new File("target/classes"));
		assertEquals("1.0", YamlConfiguration.loadConfiguration(dataFile("old-config.yml")).getString("config-version"));
		assertEquals("1.1", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("config-version"));

		// After the move, buckets still work with keys the written file lacks: a 2-use bucket
		// without glow pours stone and drops to 1 use.
		CraftPlayer steve = holding("lava", "stone", 2);
		ItemMeta meta = steve.getItemInHand().getItemMeta();
		assertTrue(meta.getLore().contains("§eUses left: 2"));
		assertFalse(meta.hasEnchant(Enchantment.DURABILITY));
		pour(steve, stone(0, 3, 0), BlockFace.UP);
		assertEquals(Material.STONE, type(0, 4, 0));
		assertTrue(steve.getItemInHand().getItemMeta().getLore().contains("§eUses left: 1"));

		server.disable();
		// A config with no config-version is moved the same way, and the moved copy still has no
		// version.
		Files.write(dataFile("config.yml").toPath(), "glowingBucket: false\n".getBytes(StandardCharsets.UTF_8));
		server = new CraftServer(plugins.getRoot());
		server.load(new File("target/classes"));
		assertFalse(YamlConfiguration.loadConfiguration(dataFile("old-config.yml")).isSet("config-version"));
		assertEquals("1.1", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("config-version"));
	}
}
