/*
 * Static helpers shared by the plugin: chat colour translation, server version detection,
 * version-dependent item-in-hand access and item glow, block lookup, a permission check with an
 * optional message, and checks for which protection or faction plugins are enabled. The version
 * string comes from the server implementation's package name. That string chooses addGlow's NMS
 * helper, and its numeric form chooses the item-in-hand calls.
 */
package me.cyvezo;

import me.cyvezo.MultiSupport.nms.NMS_v1_10_R1;
import me.cyvezo.MultiSupport.nms.NMS_v1_11_R1;
import me.cyvezo.MultiSupport.nms.NMS_v1_12_R1;
import me.cyvezo.MultiSupport.nms.NMS_v1_7_R4;
import me.cyvezo.MultiSupport.nms.NMS_v1_8_R1;
import me.cyvezo.MultiSupport.nms.NMS_v1_8_R2;
import me.cyvezo.MultiSupport.nms.NMS_v1_8_R3;
import me.cyvezo.MultiSupport.nms.NMS_v1_9_R1;
import me.cyvezo.MultiSupport.nms.NMS_v1_9_R2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Methods {

	public static ItemStack addGlow(ItemStack s) {
		
		if (getVersion().equals("v1_7_R4")) {
			return NMS_v1_7_R4.addGlow(s);
		} else if (getVersion().equals("v1_8_R1")) {
			return NMS_v1_8_R1.addGlow(s);
		} else if (getVersion().equals("v1_8_R2")) {
			return NMS_v1_8_R2.addGlow(s);
		} else if (getVersion().equals("v1_8_R3")) {
			return NMS_v1_8_R3.addGlow(s);
		} else if (getVersion().equals("v1_9_R1")) {
			return NMS_v1_9_R1.addGlow(s);
		} else if (getVersion().equals("v1_9_R2")) {
			return NMS_v1_9_R2.addGlow(s);
		} else if (getVersion().equals("v1_10_R1")) {
			return NMS_v1_10_R1.addGlow(s);
		} else if (getVersion().equals("v1_11_R1")) {
			return NMS_v1_11_R1.addGlow(s);
		} else if (getVersion().equals("v1_12_R1")) {
			return NMS_v1_12_R1.addGlow(s);
		}
		
		// On a server version not listed, the stack is returned without glow.
		return s;
	}

	public static String color(String s) {

		// Codes written with & such as &a become section-sign colour codes.
		return ChatColor.translateAlternateColorCodes('&', s);

	}

	public static String getVersion() {

		String name = Bukkit.getServer().getClass().getPackage().getName();
		// Keeps the last package segment; for example, a server class in
		// org.bukkit.craftbukkit.v1_12_R1 gives v1_12_R1.
		return name.substring(name.lastIndexOf(".") + 1);

	}
	
	// Turns a version like "v1_9_R1" into 191
	public static Integer getVersionInteger() {
		
		// Drops the leading v, then every R and underscore: v1_12_R1 gives 1121 and v1_8_R3 gives
		// 183.
		String ver = getVersion().substring(1).replace("R", "").replace("_", "");
		
		try {
			
			return Integer.parseInt(ver);

		} catch (Exception  e) {
			e.printStackTrace();
		}
		
		// A parse failure yields 0, which routes the item-in-hand helpers to the older API.
		return 0;

	}
	
	public static ItemStack getItemInHand(Player p) {
		
		// The comparison is numeric. 1121 passes and uses the main-hand API, while 183 falls back
		// to Player.getItemInHand.
		if (getVersionInteger() >= 191) {
			return p.getInventory().getItemInMainHand();
		}
		
		return p.getItemInHand();
			
	}
	
	public static void setItemInHand(Player p, ItemStack stack) {
		
		if (getVersionInteger() >= 191) {
			p.getInventory().setItemInMainHand(stack);
		} else {
			p.getInventory().setItemInHand(stack);
		}
			
	}

	public static Boolean hasPermission(Player p, String s, boolean toggle, String noperm) {

		if (p.hasPermission(s)) {

			return true;

		} else {

			if (toggle) {

				// The message is sent only when toggle is set, after its & colour codes are
				// translated.
				p.sendMessage(color(noperm));

			}

			return false;

		}

	}

	public static Block getBlock(Location loc) {

		return loc.getWorld().getBlockAt(loc);

	}

	public static Block getBlock(World world, int x, int y, int z) {

		return world.getBlockAt(x, y, z);

	}

	public static Boolean isWorldGuardInstalled() {

		if (Bukkit.getPluginManager().isPluginEnabled("WorldGuard")) {

			return true;

		} else {

			return false;

		}

	}

	public static Boolean isFactionInstalled() {

		// Factions with MassiveCore counts here and Factions without it counts in
		// isFactionsUUIDInstalled, so at most one of the two is true.
		if (Bukkit.getPluginManager().isPluginEnabled("MassiveCore") && Bukkit.getPluginManager().isPluginEnabled("Factions")) {

			return true;

		} else {

			return false;

		}

	}
	
	public static Boolean isFactionsUUIDInstalled() {
		
		if (Bukkit.getPluginManager().isPluginEnabled("Factions") && !Bukkit.getPluginManager().isPluginEnabled("MassiveCore")) {

			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
	public static Boolean isLegacyFactionInstalled() {

		if (Bukkit.getPluginManager().isPluginEnabled("LegacyFactions")) {

			return true;

		} else {

			return false;

		}

	}

	public static Boolean isGriefPreventionInstalled() {
		
		if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}

}
