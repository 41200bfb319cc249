/*
 * Handles the /cyvezo command by showing help text, reloading the config, or building generator
 * buckets with Buckets and putting them in an online player's inventory. Dispatch splits first on
 * the kind of sender, then on the argument count, then on the first argument, so each subcommand
 * runs only with its exact argument count. giveBucket builds a bucket from an item template in the
 * config's Items section through SettingsManager, while give builds one from the typed liquid,
 * block text and usable amount. Players get replies as chat and the console gets them through the
 * server logger.
 */
package me.cyvezo.Command;

import java.util.ArrayList;
import java.util.List;

import me.cyvezo.Buckets;
import me.cyvezo.ItemNames;
import me.cyvezo.Methods;
import me.cyvezo.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /cyvezo for players and for the server console. Players and the console use separate
 * branches, and only the player branch checks permissions.
 */
public class CyveZoCommandExecutor implements CommandExecutor {
	/**
	 * Returns false only on the early exits: a failed permission check, a missing Items template,
	 * a null display name or liquid, or an unknown liquid. Bukkit then shows the command's
	 * registered usage text. Unmatched argument counts, offline targets and caught exceptions all
	 * fall through to return true without a usage message.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("cyvezo")) {

			if (sender instanceof Player) {
				final Player player = (Player) sender;
				
				// toggle records whether a non-empty no-permission message is configured. It is
				// passed, along with that message, to every hasPermission check in the player
				// branch.
				boolean toggle = false;
				if(SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd").length() > 0){
					toggle = true;
				}
				// For players, cyvezo.command.help gates every subcommand, so reload and give
				// also need it on top of their own node.
				if(!Methods.hasPermission(player, "cyvezo.command.help", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd"))) return false;
				
				// The player help page is reachable only after the help permission check above.
				if (args.length == 0) {
					player.sendMessage("");
					player.sendMessage(Methods.color("&a&lCyveZo Help Page"));
					player.sendMessage("");
					player.sendMessage(Methods.color("&6/cyvezo give <player> <lava/water> <type> <useableAmount> <amount>"));
					player.sendMessage(Methods.color("&6/cyvezo giveBucket <player> <item> <amount>"));
					player.sendMessage(Methods.color("&6/cyvezo reload"));
					player.sendMessage("");
				} else if (args.length == 1) {
					// Any other single argument gets no reply and still returns true.
					if (args[0].equalsIgnoreCase("reload")) {
						if (!Methods.hasPermission(player, "cyvezo.command.reload", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd"))) return false;
						// Both files are reloaded, and every later read goes through
						// SettingsManager.getInstance(), so commands after this see the new
						// values.
						SettingsManager.getInstance().reloadConfig();
						SettingsManager.getInstance().reloadMessageConfig();
						player.sendMessage(Methods.color("&a&lCyveZo &8> &9Reloaded config.yml and Messages.yml"));
					}
				}else if(args.length == 4) {
					if (args[0].equalsIgnoreCase("giveBucket")) {
						if (!Methods.hasPermission(player, "cyvezo.command.givebucket", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd"))) return false;
						final String playername = args[1];
						final String itemname = args[2];
						// If the target is offline, nothing is sent and the method returns true.
						if (Bukkit.getPlayerExact(playername) != null) {
							final Player target = Bukkit.getPlayerExact(playername);
							// Returns false when the Items entry for this name is absent, before
							// any other key under it is read.
							if (!SettingsManager.getInstance().getConfig().isSet("Items." + itemname)) return false;
							final String block = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".block");
							final List<String> lore = SettingsManager.getInstance().getConfig().getStringList("Items." + itemname + ".lore");
							final String liquid = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".liquid");
							final int use = SettingsManager.getInstance().getConfig().getInt("Items." + itemname + ".useable-amount");
							final String useline = SettingsManager.getInstance().getConfig().getString("useable-amount-line");
							final boolean glow = SettingsManager.getInstance().getConfig().getBoolean("Items." + itemname + ".glow");
							// By default %block% is replaced with the raw block text from the
							// config.
							String displayname = Methods.color(SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".displayname").replace("%block%", block));
							
							final ItemStack material = Buckets.getItemStackBucket(block);
							try {
								// A block that parses as an integer, such as "12", or one that
								// contains a colon, such as "12:3", is looked up in ItemNames.map
								// and gets that name in %block% instead. "12:3" fails parseInt, so
								// it reaches the colon test in the catch.
								Integer.parseInt(block);
								displayname = Methods.color(SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".displayname").replace("%block%", ItemNames.map.get(block)));
							} catch (final NumberFormatException e) {
								if (block.contains(":")) {
									displayname = Methods.color(SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".displayname").replace("%block%", ItemNames.map.get(block)));
								}
							}
							if (displayname == null || liquid == null) return false;
							ItemStack bucket = null;
							
							// Only water buckets get lore. In each config line, %block% becomes
							// the raw block text and %use% becomes useline, a space, and the
							// count. For example, useline "Uses:" with use 5 gives "Uses: 5".
							if (liquid.equalsIgnoreCase("water")){
								bucket = Buckets.getGenWaterBucket(material.getType(), material.getDurability(), glow, use);
								final ItemMeta meta = bucket.getItemMeta();
								meta.setDisplayName(displayname);
								final List<String> newlore = new ArrayList<String>();
								for(String s : lore){
									newlore.add(Methods.color(s.replace("%block%", block).replace("%use%", useline + " " + use)));
								}
								meta.setLore(newlore);
								bucket.setItemMeta(meta);
							}else if(liquid.equalsIgnoreCase("lava")){
								bucket = Buckets.getGenLavaBucket(material.getType(), material.getDurability() , glow, use);
								final ItemMeta meta = bucket.getItemMeta();
								meta.setDisplayName(displayname);
								bucket.setItemMeta(meta);
							}
							// The amount is parsed after the bucket is built. A non-number jumps
							// to the catch, so nothing is given and no reply is sent.
							try {
								final int amount = Integer.parseInt(args[3]);
								// The same stack is added once per unit. An amount of zero or less
								// adds nothing, but the confirmation messages below are still
								// sent.
								for (int i = 0; i < amount; i++) {
									target.getInventory().addItem(bucket);
								}
								if(bucket != null){
									player.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have given " + target.getName() + " a "
											+ bucket.getItemMeta().getDisplayName() + "!"));
									target.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have received a "
											+ bucket.getItemMeta().getDisplayName() + "!"));
								}
								
							} catch (final Exception e) {
								
								// The stack trace goes to the server's error output, and the
								// method still returns true.
								e.printStackTrace();
							}
						}
					}
				}else if (args.length == 5) {
					// The five-argument form gives exactly one bucket. args[3] is passed to the
					// lookup as typed.
					if (args[0].equalsIgnoreCase("give")) {
						if (!Methods.hasPermission(player, "cyvezo.command.give", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd"))) return false;
						final String playername = args[1];

						// The material is looked up before the usable amount is parsed, and it is
						// used only if the target is online.
						final ItemStack material = Buckets.getItemStackBucket(args[3]);
						try {
							// A non-integer usable amount throws NumberFormatException, which the
							// catch below handles by printing the trace with no reply.
							final int use = Integer.parseInt(args[4]);
							if (Bukkit.getPlayerExact(playername) != null) {
								final Player target = Bukkit.getPlayerExact(playername);
								ItemStack bucket = null;
								// The give forms take glow from the global glowingBucket key, not
								// from a per-item setting.
								final boolean glow = SettingsManager.getInstance().getConfig().getBoolean("glowingBucket");
								if (args[2].equalsIgnoreCase("lava")) {
									bucket = Buckets.getGenLavaBucket(material.getType(), material.getDurability(), glow, use);
								} else if (args[2].equalsIgnoreCase("water")) {
									bucket = Buckets.getGenWaterBucket(material.getType(), material.getDurability(), glow, use);
								} else {
									player.sendMessage(Methods.color("&a&lCyveZo &8> &cInvalid arguments!"));
									return false;
								}

								target.getInventory().addItem(bucket);
								player.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have given " + target.getName() + " a " + bucket.getItemMeta().getDisplayName() + "!"));
								target.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have received a " + bucket.getItemMeta().getDisplayName() + "!"));
							} else {
								// Of the player forms, only this five-argument one tells the
								// sender that the target is offline.
								player.sendMessage(Methods.color("&a&lCyveZo &8> &cThat player is not online now!"));
							}
						} catch (final Exception e) {
							e.printStackTrace();
						}
					}
				}else if (args.length == 6) {
					if (args[0].equalsIgnoreCase("give")) {
						if (!Methods.hasPermission(player, "cyvezo.command.give", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-cmd"))) return false;
						final String playername = args[1];

						final ItemStack material = Buckets.getItemStackBucket(args[3]);
						try {
							final int use = Integer.parseInt(args[4]);
							// Both numbers are parsed before the target is checked, so if either
							// is malformed the command does nothing.
							final int amount = Integer.parseInt(args[5]);
							// An offline target in the six-argument form produces no message.
							if (Bukkit.getPlayerExact(playername) != null) {
								final Player target = Bukkit.getPlayerExact(playername);
								ItemStack bucket = null;
								final boolean glow = SettingsManager.getInstance().getConfig().getBoolean("glowingBucket");
								if (args[2].equalsIgnoreCase("lava")) {
									bucket = Buckets.getGenLavaBucket(material.getType(), material.getDurability(), glow, use);
								} else if (args[2].equalsIgnoreCase("water")) {
									bucket = Buckets.getGenWaterBucket(material.getType(), material.getDurability(), glow, use);
								} else {
									player.sendMessage(Methods.color("&a&lCyveZo &8> &cInvalid arguments!"));
									return false;
								}
								// The stack is added amount times, and the messages report the
								// count. For example, amount 3 gives "3x " followed by the display
								// name.
								for (int i = 0; i < amount; i++) {
									target.getInventory().addItem(bucket);
								}
								
								player.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have given " + target.getName() + " " + amount + "x " + bucket.getItemMeta().getDisplayName() + "!"));
								target.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have received " + amount + "x " + bucket.getItemMeta().getDisplayName() + "!"));
							}
						} catch (final Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (sender == Bukkit.getConsoleSender()) {
				if (args.length == 0) {
					Bukkit.getLogger().info("");
					Bukkit.getLogger().info(Methods.color("&a&lCyveZo Help Page"));
					Bukkit.getLogger().info("");
					Bukkit.getLogger().info(Methods.color("&6/cyvezo give <player> <type> <amount>"));
					Bukkit.getLogger().info(Methods.color("&6/cyvezo giveBucket <player> <item> <amount>"));
					Bukkit.getLogger().info(Methods.color("&6/cyvezo reload"));
					Bukkit.getLogger().info("");
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						// Console reload runs without any permission check.
						SettingsManager.getInstance().reloadConfig();
						SettingsManager.getInstance().reloadMessageConfig();
						Bukkit.getLogger().info(Methods.color("&a&lCyveZo &8> &9Reloaded config.yml and Messages.yml"));
					}
				}else if(args.length == 4) {
					if (args[0].equalsIgnoreCase("giveBucket")) {
						final String playername = args[1];
						final String itemname = args[2];
						if (Bukkit.getPlayerExact(playername) != null) {
							final Player target = Bukkit.getPlayerExact(playername);
							if (!SettingsManager.getInstance().getConfig().isSet("Items." + itemname)) return false;
							final String block = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".block");
							// The console display name always uses the raw block text, without the
							// ItemNames lookup. The block is passed to the lookup as written.
							final String displayname = Methods.color(SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".displayname").replace("%block%", block));
							final List<String> lore = SettingsManager.getInstance().getConfig().getStringList("Items." + itemname + ".lore");
							final String liquid = SettingsManager.getInstance().getConfig().getString("Items." + itemname + ".liquid");
							final int use = SettingsManager.getInstance().getConfig().getInt("Items." + itemname + ".useable-amount");
							final boolean glow = SettingsManager.getInstance().getConfig().getBoolean("Items." + itemname + ".glow");
							final String useline = SettingsManager.getInstance().getConfig().getString("useable-amount-line");
							final ItemStack material = Buckets.getItemStackBucket(block);
							if (displayname == null || liquid == null) return false;
							ItemStack bucket = null;
							
							// Water buckets get the same lore substitution as in the player
							// branch.
							if (liquid.equalsIgnoreCase("water")){
								bucket = Buckets.getGenWaterBucket(material.getType(), material.getDurability(), glow, use);
								final ItemMeta meta = bucket.getItemMeta();
								meta.setDisplayName(displayname);
								final List<String> newlore = new ArrayList<String>();
								for(String s : lore){
									newlore.add(Methods.color(s.replace("%block%", block).replace("%use%", useline + " " + use)));
								}
								meta.setLore(newlore);
								bucket.setItemMeta(meta);
							}else if(liquid.equalsIgnoreCase("lava")){
								bucket = Buckets.getGenLavaBucket(material.getType(), material.getDurability(), glow, use);
								final ItemMeta meta = bucket.getItemMeta();
								meta.setDisplayName(displayname);
								bucket.setItemMeta(meta);
							}
							
							
							try {
								final int amount = Integer.parseInt(args[3]);
								for (int i = 0; i < amount; i++) {
									target.getInventory().addItem(bucket);
								}
								if(bucket != null){
									// The confirmation goes to the server logger rather than to a
									// player.
									Bukkit.getLogger().info(Methods.color("&a&lCyveZo &8> &aYou have given " + target.getName() + " a " + bucket.getItemMeta().getDisplayName() + "!"));
									target.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have received a " + bucket.getItemMeta().getDisplayName() + "!"));
								}
								
							} catch (final Exception e) {
								e.printStackTrace();
							}
						}
					}
				}else if (args.length == 6 && args[0].equalsIgnoreCase("give")) {
					final String playername = args[1];
					try {
						// Here amount is parsed before use. A failure in either aborts the command
						// before the target is looked up.
						final int amount = Integer.parseInt(args[5]);
						final int use = Integer.parseInt(args[4]);
						if (Bukkit.getPlayerExact(playername) != null) {
							final Player target = Bukkit.getPlayerExact(playername);
							// Unlike the player branch, the material is looked up only after the
							// target is found online.
							final ItemStack material = Buckets.getItemStackBucket(args[3]);
							ItemStack bucket = null;
							final boolean glow = SettingsManager.getInstance().getConfig().getBoolean("glowingBucket");
							if (args[2].equalsIgnoreCase("lava")) {
								bucket = Buckets.getGenLavaBucket(material.getType(), material.getDurability() , glow, use);
							} else if (args[2].equalsIgnoreCase("water")) {
								bucket = Buckets.getGenWaterBucket(material.getType(), material.getDurability() , glow, use);
							} else {
								Bukkit.getLogger().info(Methods.color("&a&lCyveZo &8> &cInvalid arguments!"));
								return false;
							}
							for (int i = 0; i < amount; i++) {
								target.getInventory().addItem(bucket);
							}
							
							Bukkit.getLogger().info(Methods.color("&a&lCyveZo &8> &aYou have given " + target.getName() + " " + amount + "x " + bucket.getItemMeta().getDisplayName() + "!"));
							target.sendMessage(Methods.color("&a&lCyveZo &8> &aYou have received " + amount + "x " + bucket.getItemMeta().getDisplayName() + "!"));
						}
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Reached by every path that does not return false earlier, including the paths where
		// nothing was done.
		return true;
	}
}
