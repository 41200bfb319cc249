/*
 * Turns a pour from a generator bucket into block generation instead of a normal liquid placement.
 * The vanilla pour is cancelled first. Permission, protection, dimension, sponge and payment
 * checks then run in order, and each can stop the pour. Only after all of them pass is the use
 * count lowered and BlockGenPhysics.generateBlockFromCyveZo started. Blocks poured upward with
 * stay-liquid on are added to the shared flow list, which BlockFlowListener reads to hold back
 * their flow and LavaStopListener clears.
 */
package me.cyvezo.Listeners;

import com.massivecraft.factions.entity.MPlayer;

import java.util.ArrayList;
import java.util.List;

import me.cyvezo.BlockGenPhysics;
import me.cyvezo.Buckets;
import me.cyvezo.Main;
import me.cyvezo.Methods;
import me.cyvezo.MultiSupport.FactionSupport;
import me.cyvezo.MultiSupport.FactionUUIDSupport;
import me.cyvezo.MultiSupport.GriefPreventionSupport;
import me.cyvezo.MultiSupport.LegacyFactionSupport;
import me.cyvezo.MultiSupport.WorldGuardSupport;
import me.cyvezo.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class BucketPourListener implements Listener {
	
	Plugin plugin;
	/**
	 * Static and shared across listeners, so entries outlive any one event. Lookups and removals
	 * rely on Block equality, and LavaStopListener removes entries.
	 */
	public static List<Block> flow = new ArrayList<Block>();
	
	public BucketPourListener(Main main) {
		Bukkit.getPluginManager().registerEvents(this, main);
		plugin = main;
	}
	
	@EventHandler
	public void onBucketPour(PlayerBucketEmptyEvent evt) {
		Player player = evt.getPlayer();
		Block block = evt.getBlockClicked();
		if(Methods.getItemInHand(player) != null) {
			ItemStack stack = Methods.getItemInHand(player);
			if(stack.getType() == Material.LAVA_BUCKET || stack.getType() == Material.WATER_BUCKET) {
				if(Buckets.isCyveZo(stack)) {
					// Cancelled before any check, so each early return below leaves the bucket in
					// hand and places no liquid.
					evt.setCancelled(true);
					FileConfiguration msgconfig = SettingsManager.getInstance().getMessageConfig();
					boolean toggle = false;
					// toggle is true only when the no-permission message is non-empty. It is
					// passed to Methods.hasPermission together with that message.
					if(SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-place-bucket").length() > 0) toggle = true;
					if(!Methods.hasPermission(player, "cyvezo.place", toggle, SettingsManager.getInstance().getMessageConfig().getString("message.no-perm-place-bucket"))) {
						evt.setCancelled(true);
						return;
					} //new bucket block interaction
					// The block name stored on the bucket becomes an ItemStack whose type and
					// durability give the material and data value to generate.
					String m = Buckets.getCyveZoBlock(stack);
					ItemStack mat = Buckets.getItemStackBucket(m);
					BlockFace face = evt.getBlockFace();
					// b is the block BlockGenPhysics picks from the clicked block and face. The
					// protection checks below test b, while faction claim names and lookups use
					// the clicked block.
					Block b = BlockGenPhysics.getBlockFormed(block.getLocation(), face);
					//faction support
					if(Methods.isFactionInstalled()) {
						MPlayer mp = FactionSupport.getMPlayer(player);
						// Unclaimed and wilderness land skip the check. Members of the owning
						// faction pass, and others pass only if isClaimEditable allows it.
						if(!FactionSupport.getFactionClaims(block.getLocation()).isNone() && !FactionSupport.getFactionClaims(block.getLocation()).getName().toLowerCase().contains("wilderness")) {
							if(!FactionSupport.getFactionClaims(block.getLocation()).getMPlayers().contains(mp)) {
								if(FactionSupport.isClaimEditable(player, block.getLocation())) {
									//it's editable if you have persmission
								} else {
									// Safezone and warzone claims get their own messages. Any
									// other faction name fills %faction% as a possessive, e.g.
									// "Red" becomes "Red's".
									if(FactionSupport.getFactionClaims(block.getLocation()).getName().toLowerCase().contains("safezone")) {
										player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-faction-safezone")));
									} else if(FactionSupport.getFactionClaims(block.getLocation()).getName().toLowerCase().contains("warzone")) {
										player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-faction-warzone")));
									} else {
										player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-faction").replace("%faction%", FactionSupport.getFactionClaims(block.getLocation()).getName() + "'s")));
									}
									return;
								} //faction not editable
							}
						}
					} //WorldGuard support
					if(Methods.isWorldGuardInstalled()) {
						// Both break and place must be allowed at b, and b must not lie in a
						// disabled region.
						if(!WorldGuardSupport.isBreakable(b.getLocation()) || !WorldGuardSupport.isPlaceable(b.getLocation())) {
							player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-worldguard")));
							return;
						} else if(WorldGuardSupport.isInDisabledRegions(b.getLocation())) {
							player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-worldguard")));
							return;
						}
					} //GriefPrevention support
					if(Methods.isGriefPreventionInstalled()) {
						if(!GriefPreventionSupport.isBlockEditable(player, b.getLocation())) {
							player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-griefprevention")));
							return;
						}
					} //Factions UUID support
					if(Methods.isFactionsUUIDInstalled()) {
						if(!FactionUUIDSupport.canBreakBlock(player, b)) {
							// A failed break check stops the pour only when inTerritory returns
							// false for the player; otherwise the pour continues.
							if(!FactionUUIDSupport.inTerritory(player)) {
								if(FactionUUIDSupport.getFaction(block.getLocation()).getTag().toLowerCase().contains("safezone")) {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-factionsuuid-safezone")));
								} else if(FactionUUIDSupport.getFaction(block.getLocation()).getTag().toLowerCase().contains("warzone")) {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-factionsuuid-warzone")));
								} else {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-factionsuuid").replace("%faction%", FactionUUIDSupport.getFaction(block.getLocation()).getTag() + "'s")));
								}
								return;
							}
						}
					} //LegacyFactions Support
					if(Methods.isLegacyFactionInstalled()) {
						if(!LegacyFactionSupport.isBlockEditable(player, b.getLocation())) {
							if(!LegacyFactionSupport.inTerritory(player)) {
								if(LegacyFactionSupport.getFaction(block.getLocation()).getTag().toLowerCase().contains("safezone")) {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-legacyfaction-safezone")));
								} else if(LegacyFactionSupport.getFaction(block.getLocation()).getTag().toLowerCase().contains("warzone")) {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-legacyfaction-warzone")));
								} else {
									player.sendMessage(Methods.color(msgconfig.getString("message.no-perm-place-bucket-legacyfaction").replace("%faction%", LegacyFactionSupport.getFaction(block.getLocation()).getTag() + "'s")));
								}
								return;
							}
						}
					}
					// Water does nothing in the Nether. The event stays cancelled, so the bucket
					// is kept unused and nothing is charged.
					if(stack.getType() == Material.WATER_BUCKET && block.getWorld().getEnvironment() == World.Environment.NETHER) return;
					// Sponge targets are refused the same way when allowing-sponge is false.
					if(mat.getType() == Material.SPONGE && !SettingsManager.getInstance().getConfig().getBoolean("allowing-sponge")) return;
					//if you get to here, nothing will stop you!
					if(SettingsManager.getInstance().getConfig().getBoolean("charge-player")) {
						double costing = SettingsManager.getInstance().getConfig().getDouble("charge-amount");
						if(Main.eco.getBalance(player) >= costing) {
							Main.eco.withdrawPlayer(player, costing);
							player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.charge-player").replace("%money%", ShopSignCreation.currencysign + costing)));
						} else {
							evt.setCancelled(true);
							player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.not-enough-money")));
							return;
						}
					} //deduct amount from useable amount
					// Each pour uses one charge. A count of 3 becomes 2 and the bucket is written
					// back to the hand. At 1 or less the hand becomes air or an empty bucket,
					// depending on remove-empty-bucket.
					if(Buckets.getUseableAmount(stack) > 1) {
						Buckets.setUseableAmount(stack, Buckets.getUseableAmount(stack) - 1);
						Methods.setItemInHand(player, stack);
					} else if(Buckets.getUseableAmount(stack) <= 1) {
						if(SettingsManager.getInstance().getConfig().getBoolean("remove-empty-bucket")) {
							Methods.setItemInHand(player, new ItemStack(Material.AIR));
						} else {
							Methods.setItemInHand(player, new ItemStack(Material.BUCKET));
						}
					}
					// Only pours onto the top face of a block, with stay-liquid on, are tracked in
					// flow.
					if(face == BlockFace.UP) if(SettingsManager.getInstance().getConfig().getBoolean("stay-liquid")) flow.add(b);
					String s = "";
					if(stack.getType() == Material.LAVA_BUCKET) {
						s = "lava";
					} else if(stack.getType() == Material.WATER_BUCKET) {
						s = "water";
						if(block.getWorld().getEnvironment() == World.Environment.NETHER) return;
					}
					boolean stayliquid = false;
					boolean allowsponge = true;
					if(SettingsManager.getInstance().getConfig().getBoolean("stay-liquid")) stayliquid = true;
					if(!SettingsManager.getInstance().getConfig().getBoolean("allowing-sponge")) allowsponge = false;
					if(allowsponge == false) {
						if(mat.getType() != Material.SPONGE) {
							// The interval is read in seconds and cast to long before multiplying
							// by 20 ticks, so 2.5 becomes 2 and gives 40 ticks. Durability is
							// narrowed to a byte data value.
							BlockGenPhysics.generateBlockFromCyveZo(block, player, stayliquid, s, face, mat.getType(), (byte)mat.getDurability(), 
								((long)plugin.getConfig().getDouble("interval(seconds)")) * 20L);
						}
					} else {
						BlockGenPhysics.generateBlockFromCyveZo(block, player, stayliquid, s, face, mat.getType(), (byte)mat.getDurability(), 
							((long)plugin.getConfig().getDouble("interval(seconds)")) * 20L);
					}
					// An empty place-bucket message sends nothing.
					if(SettingsManager.getInstance().getMessageConfig().getString("message.place-bucket").length() > 0) {
						player.sendMessage(Methods.color(SettingsManager.getInstance().getMessageConfig().getString("message.place-bucket")));
					}
				}
			}
		}
	}

}
