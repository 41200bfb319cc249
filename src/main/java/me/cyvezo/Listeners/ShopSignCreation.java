/*
 * Checks newly written signs that start with [CyveZo] and have Buy or Sell, a configured item key
 * and a numeric price. On such signs it replaces the tag with the coloured sign-prefix that
 * ShopInteractListener matches.
 */
package me.cyvezo.Listeners;

import me.cyvezo.Main;
import me.cyvezo.Methods;
import me.cyvezo.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class ShopSignCreation implements Listener {
	
	/**
	 * Read once when the class is initialised, so later config changes do not reach it.
	 */
	public static String currencysign = SettingsManager.getInstance().getConfig().getString("currency-sign");
	
	public ShopSignCreation(Main main) {
		Bukkit.getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onShopCreate(SignChangeEvent evt) {
		if(evt.getLines().length == 4) {
			if(evt.getLine(0).equalsIgnoreCase("[CyveZo]")) {
				if(evt.getLine(1).equalsIgnoreCase("Buy") || evt.getLine(1).equalsIgnoreCase("Sell")) {
					if(SettingsManager.getInstance().getConfig().isSet("Items." + evt.getLine(2))) {
						String price = evt.getLine(3);
						if(price.startsWith(currencysign)) {
							price = price.substring(currencysign.length());
						}
						try {
							// The parsed value is unused; parsing only gates the rewrite. For
							// example, "$12.5" passes as 12.5, while "abc" throws, is printed and
							// leaves the sign as typed.
							Double.parseDouble(price);
							if(SettingsManager.getInstance().getConfig().getString("sign-prefix") != null) {
								evt.setLine(0, Methods.color(SettingsManager.getInstance().getConfig().getString("sign-prefix")));
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

}
