/*
 * Checks the update notice: a local service answering 1.0 yields no message, while one answering
 * 2.0 makes a freshly loaded server log the notice on tick 60 and send two lines to the player
 * joined with true but not to the one joined with false.
 */
package me.cyvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.UpdateService;

public class UpdaterTest extends ServerTest {

	private static final String NOTICE = "[CyveZo] CyveZo 2.0 is out! You are still using the old version.";

	/** The first load asks a service that answers the plug-in's own version. */
	@BeforeClass
	public static void answerTheRunningVersion() throws Exception {
		useService("1.0");
	}

	private static void useService(String version) throws Exception {
		// The URL is built from the port the service actually bound.
		int port = UpdateService.start(0, version).getAddress().getPort();
		System.setProperty("cyvezo.update-url", "http://127.0.0.1:" + port + "/");
	}

	@Test
	public void aNewerVersionIsLoggedAfter60TicksAndToldToJoiningOperators() throws Exception {
		server.tick(60);
		assertTrue(server.join("Steve", true).messages.isEmpty());
		assertFalse(log.contains(NOTICE));

		// The service is switched before the new server loads the classes, so this load's check
		// sees 2.0.
		useService("2.0");
		server = new CraftServer(plugins.getRoot());
		server.load(new File("target/classes"));
		// 59 ticks leave the notice unlogged and the 60th logs it, which pins the delay to exactly
		// 60 ticks.
		server.tick(59);
		assertFalse(log.contains(NOTICE));
		server.tick(1);
		assertTrue(log.contains(NOTICE));
		assertEquals(Arrays.asList("§aCyveZo has a newer version!", "§aCheck it out at https://www.spigotmc.org/resources/cyvezo.47280/"),
			server.join("Steve", true).messages);
		assertTrue(server.join("Alex", false).messages.isEmpty());
	}
}
