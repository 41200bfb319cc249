package me.cyvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.Test;

public class LoadTest extends ServerTest {

	@Test
	public void enablingWritesTheDefaultFilesAndMovesAnOutdatedConfig() throws Exception {
		assertEquals("1.1", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("config-version"));
		assertTrue(YamlConfiguration.loadConfiguration(dataFile("Messages.yml")).isSet("message.no-perm-cmd"));
		assertTrue(server.isPluginEnabled("CyveZo"));

		server.disable();
		Files.write(dataFile("config.yml").toPath(), "config-version: '1.0'\n".getBytes(StandardCharsets.UTF_8));
		new CraftServer(plugins.getRoot()).load(new File("target/classes"));
		assertEquals("1.0", YamlConfiguration.loadConfiguration(dataFile("old-config.yml")).getString("config-version"));
		assertEquals("1.1", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("config-version"));
	}
}
