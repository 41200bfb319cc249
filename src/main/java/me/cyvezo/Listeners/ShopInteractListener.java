/*
 * Runs sign shops for generator buckets. A right-clicked sign is treated as a shop when its first
 * line equals the coloured sign-prefix and its third line names a key under Items. The bucket is
 * built from that item's config, and the second line picks Buy or Sell, with the fourth line as
 * the price. Buying withdraws money and adds the bucket; selling removes a matching bucket and
 * deposits the price.
 */
package me.cyvezo.Listeners;

import java.util.ArrayList;
import java.util.List;

import me.cyvezo.Buckets;
import me.cyvezo.Main;
import me.cyvezo.Methods;
import me.cyvezo.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopInteractListener implements Listener {
	
	public ShopInteractListener(Main main) {
		Bukkit.getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onShopInteract(PlayerInteractEvent evt) {
		Player player = evt.getPlayer();
		if(evt.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block b = evt.getClickedBlock();
			if(b.getType() == Material.WALL_SIGN || b.getType() == Material.SIGN_POST) {
				Sign sign = (Sign)b.getState();
				if(sign.getLines().length == 4) {
					// Compares against the coloured prefix, which ShopSignCreation writes onto
					// valid signs in place of the typed tag.
					if (sign.getLine(0).equals(Methods.color(SettingsManager.getInstance().getConfig().getString("sign-prefix")))) {
						if(SettingsManager.getInstance().getConfig().isSet("Items." + sign.getLine(2))) {
							String itemname = sign.getLine(2);
							String block = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".block");
							String displayname = Methods.color(SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".displayname")
								.replace("%block%", block));
							List<String>lore = SettingsManager.getInstance().getConfig().getStringList("Items." + itemname + ".lore");
							String liquid = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".liquid");
							int use = SettingsManager.getInstance().getConfig().getInt("Items." + itemname + ".useable-amount");
							boolean glow = SettingsManager.getInstance().getConfig().getBoolean("Items." + itemname + ".glow");
							String useline = SettingsManager.getInstance().getConfig().getString("useable-amount-line");
							ItemStack mat = Buckets.getItemStackBucket(block);
							ItemStack bucket = null;
							// The bucket is built only when liquid is water or lava, ignoring
							// case. Its display name and lore are set the same way for both
							// liquids.
							if(displayname != null && liquid != null) {
								if(liquid.equalsIgnoreCase("water")) {
									bucket = Buckets.getGenWaterBucket(mat.getType(), mat.getDurability(), glow, use);
									ItemMeta meta = bucket.getItemMeta();
									meta.setDisplayName(displayname);
									List<String> newlore = new ArrayList<>();
									for(String s : lore) {
										// In the lore, %block% becomes the block name and %use%
										// becomes the useable-amount-line text, a space and the
										// count. For example, "Uses:" with 5 gives "Uses: 5".
										newlore.add(Methods.color(s.replace("%block%", block).replace("%use%", useline + " " + use)));
									}
									meta.setLore(newlore);
									bucket.setItemMeta(meta);
								} else if(liquid.equalsIgnoreCase("lava")) {
									bucket = Buckets.getGenLavaBucket(mat.getType(), mat.getDurability(), glow, use);
									ItemMeta meta = bucket.getItemMeta();
									meta.setDisplayName(displayname);
									List<String> newlore = new ArrayList<>();
									for(String s : lore) {
										newlore.add(Methods.color(s.replace("%block%", block).replace("%use%", useline + " " + use)));
									}
									meta.setLore(newlore);
									bucket.setItemMeta(meta);
								}
							}
							if(sign.getLine(1).equalsIgnoreCase("Buy")) {
								String price = sign.getLine(3);
								// Strips the currency sign from the front before parsing, e.g.
								// "$100" with sign "$" becomes "100".
								if(price.contains(ShopSignCreation.currencysign)) {
									price = price.substring(ShopSignCreation.currencysign.length());
								}
								try {
									double cost = Double.parseDouble(price);
									if(Main.eco.getBalance(player) >= cost) {
										// firstEmpty returns -1 when no slot is free. This check
										// comes before the withdrawal, so a full inventory is
										// never charged.
										if(player.getInventory().firstEmpty() != -1) {
											Main.eco.withdrawPlayer(player, cost);
											player.getInventory().addItem(bucket);
											player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.charge-player-buy")
												.replace("%money%", ShopSignCreation.currencysign + price).replace("%genbucket%", bucket.getItemMeta().getDisplayName())));
										} else {
											player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.inventory-full")));
										}
									} else {
										player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.not-enough-money-buy")
											.replace("%genbucket%", bucket.getItemMeta().getDisplayName())));
									}
								} catch(Exception e) {
									e.printStackTrace();
								}
							} else if(sign.getLine(1).equalsIgnoreCase("Sell")) {
								String price = sign.getLine(3);
								if(price.contains(ShopSignCreation.currencysign)) {
									price = price.substring(ShopSignCreation.currencysign.length());
								}
								try {
									double cost = Double.parseDouble(price);
									// containsAtLeast matches items similar to the rebuilt bucket,
									// so the held bucket's meta must match the one built from
									// config. removeItem then takes one.
									if(player.getInventory().containsAtLeast(bucket, 1)) {
										player.getInventory().removeItem(bucket);
										player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.player-sell")
											.replace("%money%", ShopSignCreation.currencysign + price).replace("%genbucket%", bucket.getItemMeta().getDisplayName())));
										Main.eco.depositPlayer(player, cost);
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
	}

}
