/*
 * A lazily created singleton that prepares the plugin's data folder, Messages.yml and config.yml
 * at enable, then hands them out and saves them. config.yml is held by the plugin and reached
 * through Main, while Messages.yml is loaded into msgyml here. setupSettings must run before the
 * message getters and savers, since msg and msgyml are only set there.
 */
package me.cyvezo;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsManager {

	File msg;
	FileConfiguration msgyml;

	private static SettingsManager instance = null;

	public static SettingsManager getInstance() {

		if (instance == null) {
			instance = new SettingsManager();
		}

		return instance;
	}

	public void setupSettings() {

		if (!Main.getInstance().getDataFolder().exists()) {

			Main.getInstance().getDataFolder().mkdirs();

		}

		msg = new File(Main.getInstance().getDataFolder() + "/Messages.yml");
		File config = new File(Main.getInstance().getDataFolder() + "/config.yml");

		if (!msg.exists()) {

			try {

				msg.createNewFile();

			} catch (IOException e) {

				e.printStackTrace();

			}

			// The empty file just created is overwritten with the bundled Messages.yml.
			Main.getInstance().saveResource("Messages.yml", true);

		}

		msgyml = YamlConfiguration.loadConfiguration(msg);

		if (!config.exists()) {
			Main.getInstance().saveDefaultConfig();
		} else {
			// An outdated or unversioned config is moved aside and replaced by the default
			if (getConfig().isSet("config-version")) {

				// Only the exact string 1.1 is current; for example, a config marked 1.0 is moved
				// to old-config.yml.
				if (!getConfig().getString("config-version").equals("1.1")) {

					config.renameTo(new File(Main.getInstance().getDataFolder() + "/old-config.yml"));
					
					Main.getInstance().saveDefaultConfig();
					
				}

			} else {

				config.renameTo(new File(Main.getInstance().getDataFolder() + "/old-config.yml"));

				Main.getInstance().saveDefaultConfig();

			}
		}

	}

	public File getMessageFile() {
		return msg;
	}

	public FileConfiguration getConfig() {

		return Main.getInstance().getConfig();

	}

	public FileConfiguration getMessageConfig() {
		return msgyml;
	}

	public void saveMessageConfig() {

		try {
			msgyml.save(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void saveConfig() {

		Main.getInstance().saveConfig();

	}

	public void reloadMessageConfig() {
		// Rereads the file from disk, dropping any unsaved changes in msgyml.
		msgyml = YamlConfiguration.loadConfiguration(msg);
	}

	public void reloadConfig() {

		Main.getInstance().reloadConfig();

	}

}
