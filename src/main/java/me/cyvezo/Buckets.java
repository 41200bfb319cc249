package me.cyvezo;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds and reads gen-bucket items. Validity, block name and remaining uses are all carried in
 * display name and lore text, so the builders and readers here must keep the same formats.
 */
public class Buckets {
	
	/**
	 * Returns null when m is not a block. data is the data value of the block whose name is shown.
	 * Lore is: description, use-count line, blank line, usage hint.
	 */
	public static ItemStack getGenLavaBucket(Material m, short data, boolean glow, int use) {

		if (m.isBlock()) {
			
			ItemStack blockgenbucket = new ItemStack(Material.LAVA_BUCKET);
			
			ItemStack mat = new ItemStack(m, 1, data);
			
			ItemMeta meta = blockgenbucket.getItemMeta();
			String blockname = ItemNames.lookup(mat);
			String useable = SettingsManager.getInstance().getConfig().getString("useable-amount-line");
			meta.setDisplayName(Methods.color("&c" + blockname + " CyveZo"));
			
			// getUseableAmount reads the number after the configured prefix plus exactly one
			// space, so this separator must stay a single space.
			meta.setLore(Arrays.asList(Methods.color("&aGenerates a wall of " + blockname), Methods.color(useable + " " + use), "", Methods.color("&aRight-click to use the CyveZo")));

			blockgenbucket.setItemMeta(meta);
			
			if (glow) {
				blockgenbucket = Methods.addGlow(blockgenbucket);
			}
			
			return blockgenbucket;

		} else {

			return null;
		}

	}

	/**
	 * Same layout as the lava variant, on a water bucket.
	 */
	public static ItemStack getGenWaterBucket(Material m, short data, boolean glow, int use) {

		if (m.isBlock()) {

			ItemStack blockgenbucket = new ItemStack(Material.WATER_BUCKET);
			
			ItemStack mat = new ItemStack(m, 1, data);
			
			ItemMeta meta = blockgenbucket.getItemMeta();
			String blockname = ItemNames.lookup(mat);
			
			meta.setDisplayName(Methods.color("&c" + blockname + " CyveZo"));
			
			String useable = SettingsManager.getInstance().getConfig().getString("useable-amount-line");
			
			meta.setLore(Arrays.asList(Methods.color("&aGenerates a wall of " + blockname), Methods.color(useable + " " + use), "", Methods.color("&aRight-click to use the CyveZo")));

			blockgenbucket.setItemMeta(meta);
			
			if (glow) {
				blockgenbucket = Methods.addGlow(blockgenbucket);
			}
			
			return blockgenbucket;

		} else {

			return null;
		}

	}
	
	/**
	 * True only for a lava or water bucket whose name ends in text containing "CyveZo" and whose
	 * lore holds the description line for the block named in the display name.
	 */
	public static Boolean isCyveZo(ItemStack stack) {
		
		if (stack.getType() == Material.LAVA_BUCKET || stack.getType() == Material.WATER_BUCKET ) {
			
			ItemMeta meta = stack.getItemMeta();
			
			if (meta.hasDisplayName() && meta.hasLore()) {
				
				String displayname = meta.getDisplayName();
				
				
				if (displayname.length() > 9) {
					
					// Only the tail of the name is checked for the "CyveZo" suffix
					String checkbucket = displayname.substring(displayname.length() - 9);
					
					if (checkbucket.contains("CyveZo")) {
						
						// The block named in the display name must match the block written in the lore
						String blockname = getNamedBlock(displayname);
						
						if (meta.getLore().contains(Methods.color("&aGenerates a wall of " + blockname))) {
							
							return true;
						}
					}
					
				}
			
			}
			
		}
		
		return false;

	}
	
	private static String getNamedBlock(String displayname) {
		
		// Drops a two-character colour code and the 7-character " CyveZo" suffix, e.g.
		// "§cStone CyveZo" (14 chars) gives substring(2, 7) = "Stone".
		if (displayname.startsWith("§") && displayname.length() >= 9) {
			return displayname.substring(2, displayname.length() - 7);
		}
		
		return displayname.substring(0, displayname.length() - 7);
		
	}
	
	public static String getCyveZoBlock(ItemStack stack) {
		
		if (Buckets.isCyveZo(stack)) {
			
			ItemMeta meta = stack.getItemMeta();
			
			String displayname = meta.getDisplayName();
			
			String name = "";

			// Strips a leading color code and the trailing " CyveZo"
			if (displayname.substring(0, 1).equals("§")) {
				name = displayname.substring(2, displayname.length() - 7);
			} else {
				name = displayname.substring(0, displayname.length() - 7);
			}
			
			return name;
		
		}
		
		return null;
		
	}
	
	/**
	 * Rewrites every lore line containing the configured prefix to "prefix amount". The given
	 * stack is modified and returned; non-gen-bucket stacks come back unchanged.
	 */
	public static ItemStack setUseableAmount(ItemStack stack, int amount) {
		
		if (isCyveZo(stack)) {
			
			ItemMeta meta = stack.getItemMeta();
			
			List<String> lore = meta.getLore();
			
			String useline = Methods.color(SettingsManager.getInstance().getConfig().getString("useable-amount-line"));
			
			if (lore != null) {
				
				for (int index = 0; index < lore.size(); index++) {
					
					if (lore.get(index).contains(useline)) {
						
						lore.set(index, (useline + " " + amount));
					
					}
				
				}
				
			}
			
			meta.setLore(lore);

			stack.setItemMeta(meta);
			
		}
		
		return stack;
		
	}
	
	/**
	 * Returns 0 when the stack is not a gen bucket, has no matching line, or no line parses; a
	 * failed parse prints a trace and the next line is tried.
	 */
	public static Integer getUseableAmount(ItemStack stack) {
		
		if (isCyveZo(stack)) {
			
			ItemMeta meta = stack.getItemMeta();
			
			List<String> lore = meta.getLore();
			
			String useline = Methods.color(SettingsManager.getInstance().getConfig().getString("useable-amount-line"));
			
			int length = useline.length();
			
			if (lore != null) {
				
				for (int index = 0; index < lore.size(); index++) {
					
					if (lore.get(index).contains(useline)) {
						
						// Skips the prefix and one separator space, e.g. a 6-character prefix
						// gives substring(7).
						String str = lore.get(index).substring(length + 1);
						
						try {
							
							return Integer.parseInt(str);
						
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					
					}
				
				}
				
			}
			
		}
		
		return 0;
		
	}
	
	/**
	 * Accepts a numeric "id" or "id:data", otherwise a name from ItemNames.map. Returns null when
	 * that name is not a value in the table, or names no material of the running server.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack getItemStackBucket(final String s) {

		Material m = null;
		int data = 0;
		String material = s.toUpperCase().replace(" ", "_");

		try {

			if (s.contains(":")) {

				String[] materials = s.split(":");

				m = Material.getMaterial(Integer.parseInt(materials[0]));
				data = Integer.parseInt(materials[1]);

				return new ItemStack(m, 1, (short) data);

			} else {

				m = Material.getMaterial(Integer.parseInt(s));

				return new ItemStack(m);

			}

		} catch (NumberFormatException e) {

			// Not a numeric id, so resolve the name through the item name table
			String mat = "";

			if (s.contains(" ")) {

				String[] words = s.split(" ");

				List<String> joins = new ArrayList<>();

				for (String c : words) {
					
					// Capitalises the first letter of each word to match the table, e.g. "stone
					// brick" becomes "Stone Brick". An empty word, from a doubled or leading
					// space, is dropped.
					if (c.isEmpty()) continue;
					c = c.substring(0, 1).toUpperCase() + c.substring(1);
					
					joins.add(c);

				}

				mat = Joiner.on(" ").skipNulls().join(joins);

			} else {

				mat = s.substring(0, 1).toUpperCase() + s.substring(1);

			}

			// containsValue is case-sensitive while the loop compares ignoring case; the first
			// matching key wins.
			if (ItemNames.map.containsValue(mat)) {

				for (String st : ItemNames.map.keySet()) {

					if (ItemNames.map.get(st).equalsIgnoreCase(mat)) {

						if (st.contains(":")) {

							String[] mats = st.split(":");

							m = Material.getMaterial(Integer.parseInt(mats[0]));
							data = Integer.parseInt(mats[1]);

							return new ItemStack(m, 1, (short) data);

						} else {

							try {
								
								// For keys without a data value, the material comes from the
								// uppercased input, not from the key. The fallback scan keeps the
								// last material whose name contains every underscore-separated
								// part (two or three parts only), or that contains or is contained
								// by the whole name.
								m = Material.valueOf(material);
								
							} catch (Exception ex) {
								
								for (Material candidate : Material.values()) {
									
									if (material.contains("_")) {
										
										String[] parts = material.split("_");
										
										if (parts.length == 2) {
											
											if (candidate.name().contains(parts[0]) && candidate.name().contains(parts[1])) {
												
												m = candidate;
												
											}
											
										} else if (parts.length == 3) {
											
											if (candidate.name().contains(parts[0]) && candidate.name().contains(parts[1]) && candidate.name().contains(parts[2])) {
												
												m = candidate;
												
											}
											
										}
										
									} else {
										
										if (material.contains(candidate.name()) || candidate.name().contains(material)) {
											
											m = candidate;

										}
										
									}
									
								}
								
							}
							
							return m == null ? null : new ItemStack(m);

						}

					}

				}

			} else {

				return null;

			}

		}

		return null;

	}

}
