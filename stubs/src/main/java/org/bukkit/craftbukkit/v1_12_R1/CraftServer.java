/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World.Environment;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import standin.MemoryEconomy;

/**
 * The server, its plug-in manager and services. Usage: java -jar server.jar plugin.jar [player...]
 * loads the plug-in, lets the players join as operators and runs console commands from standard
 * input at about 20 ticks a second.
 */
public class CraftServer implements Server, PluginManager, ServicesManager {

	private final Logger logger = Logger.getLogger("Minecraft");
	public final CraftScheduler scheduler = new CraftScheduler();
	public final CraftWorld world = new CraftWorld("world", Environment.NORMAL);
	public final CraftWorld nether = new CraftWorld("world_nether", Environment.NETHER);
	public final MemoryEconomy economy = new MemoryEconomy();
	/** The enabled plug-ins by name; a stand-in plug-in is enabled by adding its name. */
	public final Set<String> enabled = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final File pluginsFolder;
	private JavaPlugin plugin;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			logger.info(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Becomes the server that Bukkit answers, with the stand-in economy registered. */
	public CraftServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
		register(Economy.class, economy, null, ServicePriority.Normal);
	}

	/** Loads the plug-in from a jar or a classes folder, with plugins/<name> as its data folder, and enables it. */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		plugin.onEnable();
		enabled.add(description.getName());
		return plugin;
	}

	public void disable() {
		plugin.onDisable();
		enabled.remove(plugin.getDescription().getName());
	}

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(name, op, new Location(world, 0, 1, 0));
		players.put(name, player);
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Player getPlayerExact(String name) {
		// The name must match case and all; CraftBukkit ignores case here.
		return players.get(name);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods are found and the parameter count is not checked; Bukkit also takes
		// the listener's own non-public handlers and rejects one without a single Event parameter.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Delivers the event to each handler that takes it; a handler's exception is thrown on. */
	@Override
	public void callEvent(Event event) {
		// Handlers run in the order they were registered, with no priority or ignoring of
		// cancelled events; Bukkit sorts them by priority and logs a handler's exception instead
		// of throwing it.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin owner, ServicePriority priority) {
		// A later registration replaces the earlier one whatever its priority; Bukkit keeps every
		// provider, and getRegistration returns the one of highest priority.
		services.put(service, new RegisteredServiceProvider<T>(service, provider, priority, owner));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		final CraftServer server = new CraftServer(new File("plugins"));
		server.load(new File(args[0]));
		for (int i = 1; i < args.length; i++) {
			server.join(args[i], true);
		}
		Thread ticker = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (server) {
					server.scheduler.tick();
				}
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				synchronized (server) {
					server.logger.info("> " + line);
					server.dispatchCommand(server.console, line);
				}
			}
		}
		synchronized (server) {
			server.disable();
		}
	}
}
