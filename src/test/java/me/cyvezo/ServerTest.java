/*
 * Base for the tests: before each one it starts a new CraftServer rooted at a new temporary
 * plugins folder, records its log and loads the plug-in from target/classes. The helpers make
 * players, send console commands, edit config.yml, fire bucket pours and place stone, all against
 * the single server field, which subclasses may replace to restart.
 */
package me.cyvezo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the plug-in loaded from the built classes, as the server loads its jar.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	protected CraftServer server;
	protected final List<String> log = new ArrayList<>();

	@Before
	public void start() throws Exception {
		server = new CraftServer(plugins.getRoot());
		server.getLogger().addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// Only the message text is kept, without its level, in the order it was logged.
				log.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		server.load(new File("target/classes"));
	}

	protected File dataFile(String name) {
		// The plug-in's data folder inside the plugins folder.
		return new File(plugins.getRoot(), "CyveZo/" + name);
	}

	/** Sets a top-level key of config.yml. */
	protected void edit(String key, String value) throws Exception {
		File file = dataFile("config.yml");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Multiline mode lets ^ and $ match at each line, so only a line that starts with the key
		// at column 0 is rewritten. The value is written as given, so callers quote YAML strings
		// themselves.
		text = text.replaceAll("(?m)^" + Pattern.quote(key) + ":.*$", Matcher.quoteReplacement(key + ": " + value));
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected void config(String key, String value) throws Exception {
		// The file is edited first and then reloaded, so the running plug-in sees the new value.
		edit(key, value);
		SettingsManager.getInstance().reloadConfig();
	}

	protected void console(String command) {
		server.dispatchCommand(server.getConsoleSender(), command);
	}

	protected CraftPlayer player(String name, String... permissions) {
		// Joined with false, so the player holds only the listed permissions.
		CraftPlayer player = server.join(name, false);
		player.permissions.addAll(Arrays.asList(permissions));
		return player;
	}

	/** A player with every permission, holding the first bucket of a console give. */
	protected CraftPlayer holding(String liquid, String block, int uses) {
		CraftPlayer player = server.join("Steve", true);
		// The trailing 1 gives one bucket, which the tests then use as the held item.
		console("cyvezo give Steve " + liquid + " " + block + " " + uses + " 1");
		return player;
	}

	protected PlayerBucketEmptyEvent pour(CraftPlayer player, Block clicked, BlockFace face) {
		// LAVA_BUCKET is passed for every pour, water gen buckets included. The item in hand goes
		// along so the listener can read it.
		PlayerBucketEmptyEvent event = new PlayerBucketEmptyEvent(player, clicked, face, Material.LAVA_BUCKET, player.getItemInHand());
		server.callEvent(event);
		return event;
	}

	/** A stone block at that place of the normal world, to pour against. */
	protected Block stone(int x, int y, int z) {
		Block block = server.world.getBlockAt(x, y, z);
		block.setType(Material.STONE);
		return block;
	}

	protected Material type(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z).getType();
	}
}
