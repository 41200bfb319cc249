package me.cyvezo;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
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

	@Before
	public void start() throws Exception {
		server = new CraftServer(plugins.getRoot());
		server.load(new File("target/classes"));
	}

	protected File dataFile(String name) {
		return new File(plugins.getRoot(), "CyveZo/" + name);
	}
}
