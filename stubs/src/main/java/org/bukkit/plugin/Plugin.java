/* Stand-in of the Bukkit API. */
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Declares only five of the methods of Bukkit's Plugin interface.
 */
public interface Plugin {

	File getDataFolder();

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	void onEnable();

	void onDisable();
}
