/*
 * Plugin entry point. On enable it stores itself as the static instance, looks up a Vault economy,
 * prepares the config and message files, registers the listeners and the cyvezo command, and then
 * checks for an update.
 */
package me.cyvezo;

import me.cyvezo.Command.CyveZoCommandExecutor;
import me.cyvezo.Listeners.BlockFlowListener;
import me.cyvezo.Listeners.BucketPourListener;
import me.cyvezo.Listeners.LavaStopListener;
import me.cyvezo.Listeners.ShopInteractListener;
import me.cyvezo.Listeners.ShopSignCreation;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static Main main;
	
	/**
	 * Stays null when no Economy provider is registered.
	 */
	public static Economy eco = null;
	
	public void onEnable() {
		
		// Set first because SettingsManager, the listeners and the generator reach the plugin
		// through getInstance.
		main = this;
		
		setupEconomy();
		
		SettingsManager.getInstance().setupSettings();
		
		new BucketPourListener(this);
		new BlockFlowListener(this);
		new LavaStopListener(this);
		new ShopSignCreation(this);
		new ShopInteractListener(this);
		new Updater(this);
		getCommand("cyvezo").setExecutor(new CyveZoCommandExecutor());
		
		// The check reads from the network on the enabling thread.
		Updater.checkUpdate();
	
	}
	
	public void onDisable() {
		
		Bukkit.getLogger().info("CyveZo > Saved all configuration files");
	
	}
	
	public static Main getInstance() {
		return main;
	}
	
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            eco = economyProvider.getProvider();
        }
        return (eco != null);
    }

}
