/*
 * Builds, once at class load, a table from block id and data value to the name players read, and
 * reads it back for item stacks. The static block calls add for each id with its names in data
 * order, using colored for the sixteen-colour blocks. add picks the key for each name, and lookup
 * tries the exact data key before the bare id. Java class initialisation runs the static block
 * before lookup or map can be reached.
 */
package me.cyvezo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Names of the placeable blocks of 1.12 and their variants, as players read them. Buckets turns a
 * name back into its block, so every name is unique, has each word capitalised, and stands under
 * "id" only where it is the block's Material name; other names stand under "id:data".
 */
public class ItemNames {

	/**
	 * Keys are "id" or "id:data" strings and values are the names. Only add fills it, from the
	 * static block, but it is public and writable, so a put from elsewhere changes what lookup
	 * returns.
	 */
	public static Map<String, String> map = new HashMap<String, String>();

	/**
	 * The index is the data value. The dye blocks use it as their data, and the shulker boxes and
	 * glazed terracotta add it to their first id. Index 14 is "Red", so 35:14 names "Red Wool".
	 */
	private static final String[] COLORS = { "White", "Orange", "Magenta", "Light Blue", "Yellow", "Lime", "Pink", "Gray", "Light Gray",
		"Cyan", "Purple", "Blue", "Brown", "Green", "Red", "Black" };

	static {
		add(1, "Stone", "Granite", "Polished Granite", "Diorite", "Polished Diorite", "Andesite", "Polished Andesite");
		add(2, "Grass Block");
		add(3, "Dirt", "Coarse Dirt", "Podzol");
		add(4, "Cobblestone");
		add(5, "Oak Wood Planks", "Spruce Wood Planks", "Birch Wood Planks", "Jungle Wood Planks", "Acacia Wood Planks", "Dark Oak Wood Planks");
		add(6, "Oak Sapling", "Spruce Sapling", "Birch Sapling", "Jungle Sapling", "Acacia Sapling", "Dark Oak Sapling");
		add(7, "Bedrock");
		add(12, "Sand", "Red Sand");
		add(13, "Gravel");
		add(14, "Gold Ore");
		add(15, "Iron Ore");
		add(16, "Coal Ore");
		add(17, "Oak Wood", "Spruce Wood", "Birch Wood", "Jungle Wood");
		add(18, "Oak Leaves", "Spruce Leaves", "Birch Leaves", "Jungle Leaves");
		add(19, "Sponge", "Wet Sponge");
		add(20, "Glass");
		add(21, "Lapis Lazuli Ore");
		add(22, "Lapis Lazuli Block");
		add(23, "Dispenser");
		add(24, "Sandstone", "Chiseled Sandstone", "Smooth Sandstone");
		add(25, "Note Block");
		add(27, "Powered Rail");
		add(28, "Detector Rail");
		add(29, "Sticky Piston");
		add(30, "Cobweb");
		// The leading null leaves data 0 unnamed, so Grass is stored under "31:1" and Fern under
		// "31:2".
		add(31, null, "Grass", "Fern");
		add(32, "Dead Bush");
		add(33, "Piston");
		add(35, colored("Wool"));
		add(37, "Dandelion");
		add(38, "Poppy", "Blue Orchid", "Allium", "Azure Bluet", "Red Tulip", "Orange Tulip", "White Tulip", "Pink Tulip", "Oxeye Daisy");
		add(39, "Brown Mushroom");
		add(40, "Red Mushroom");
		add(41, "Gold Block");
		add(42, "Iron Block");
		// Data 2 has no name, so no "44:2" key is made, and the later names keep their data values
		// 3 to 7.
		add(44, "Stone Slab", "Sandstone Slab", null, "Cobblestone Slab", "Brick Slab", "Stone Brick Slab", "Nether Brick Slab", "Quartz Slab");
		add(45, "Bricks");
		add(46, "TNT");
		add(47, "Bookshelf");
		add(48, "Moss Stone");
		add(49, "Obsidian");
		add(50, "Torch");
		add(52, "Monster Spawner");
		add(53, "Oak Wood Stairs");
		add(54, "Chest");
		add(56, "Diamond Ore");
		add(57, "Diamond Block");
		add(58, "Crafting Table");
		add(61, "Furnace");
		add(65, "Ladder");
		add(66, "Rail");
		add(67, "Cobblestone Stairs");
		add(69, "Lever");
		add(70, "Stone Pressure Plate");
		add(72, "Wooden Pressure Plate");
		add(73, "Redstone Ore");
		add(76, "Redstone Torch");
		add(77, "Stone Button");
		add(78, "Snow");
		add(79, "Ice");
		add(80, "Snow Block");
		add(81, "Cactus");
		add(82, "Clay");
		add(84, "Jukebox");
		add(85, "Oak Fence");
		add(86, "Pumpkin");
		add(87, "Netherrack");
		add(88, "Soul Sand");
		add(89, "Glowstone");
		add(91, "Jack O Lantern");
		add(95, colored("Stained Glass"));
		add(96, "Wooden Trapdoor");
		add(97, "Stone Monster Egg", "Cobblestone Monster Egg", "Stone Brick Monster Egg", "Mossy Stone Brick Monster Egg",
			"Cracked Stone Brick Monster Egg", "Chiseled Stone Brick Monster Egg");
		add(98, "Stone Bricks", "Mossy Stone Bricks", "Cracked Stone Bricks", "Chiseled Stone Bricks");
		add(99, "Brown Mushroom Block");
		add(100, "Red Mushroom Block");
		add(101, "Iron Bars");
		add(102, "Glass Pane");
		add(103, "Melon Block");
		add(106, "Vines");
		add(107, "Oak Fence Gate");
		add(108, "Brick Stairs");
		add(109, "Stone Brick Stairs");
		add(110, "Mycelium");
		add(111, "Lily Pad");
		add(112, "Nether Brick");
		add(113, "Nether Brick Fence");
		add(114, "Nether Brick Stairs");
		add(116, "Enchantment Table");
		add(120, "End Portal Frame");
		add(121, "End Stone");
		add(122, "Dragon Egg");
		add(123, "Redstone Lamp");
		add(126, "Oak Wood Slab", "Spruce Wood Slab", "Birch Wood Slab", "Jungle Wood Slab", "Acacia Wood Slab", "Dark Oak Wood Slab");
		add(128, "Sandstone Stairs");
		add(129, "Emerald Ore");
		add(130, "Ender Chest");
		add(131, "Tripwire Hook");
		add(133, "Emerald Block");
		add(134, "Spruce Wood Stairs");
		add(135, "Birch Wood Stairs");
		add(136, "Jungle Wood Stairs");
		add(137, "Command Block");
		add(138, "Beacon");
		add(139, "Cobblestone Wall", "Mossy Cobblestone Wall");
		add(143, "Wooden Button");
		add(145, "Anvil");
		add(146, "Trapped Chest");
		add(147, "Light Weighted Pressure Plate");
		add(148, "Heavy Weighted Pressure Plate");
		add(151, "Daylight Sensor");
		add(152, "Redstone Block");
		add(153, "Nether Quartz Ore");
		add(154, "Hopper");
		add(155, "Quartz Block", "Chiseled Quartz Block", "Pillar Quartz Block");
		add(156, "Quartz Stairs");
		add(157, "Activator Rail");
		add(158, "Dropper");
		add(159, colored("Terracotta"));
		add(160, colored("Stained Glass Pane"));
		add(161, "Acacia Leaves", "Dark Oak Leaves");
		add(162, "Acacia Wood", "Dark Oak Wood");
		add(163, "Acacia Wood Stairs");
		add(164, "Dark Oak Wood Stairs");
		add(165, "Slime Block");
		add(166, "Barrier");
		add(167, "Iron Trapdoor");
		add(168, "Prismarine", "Prismarine Bricks", "Dark Prismarine");
		add(169, "Sea Lantern");
		add(170, "Hay Bale");
		add(171, colored("Carpet"));
		add(172, "Terracotta");
		add(173, "Coal Block");
		add(174, "Packed Ice");
		add(175, "Sunflower", "Lilac", "Double Tallgrass", "Large Fern", "Rose Bush", "Peony");
		add(179, "Red Sandstone", "Chiseled Red Sandstone", "Smooth Red Sandstone");
		add(180, "Red Sandstone Stairs");
		add(182, "Red Sandstone Slab");
		add(183, "Spruce Fence Gate");
		add(184, "Birch Fence Gate");
		add(185, "Jungle Fence Gate");
		add(186, "Dark Oak Fence Gate");
		add(187, "Acacia Fence Gate");
		add(188, "Spruce Fence");
		add(189, "Birch Fence");
		add(190, "Jungle Fence");
		add(191, "Dark Oak Fence");
		add(192, "Acacia Fence");
		add(198, "End Rod");
		add(199, "Chorus Plant");
		add(200, "Chorus Flower");
		add(201, "Purpur Block");
		add(202, "Purpur Pillar");
		add(203, "Purpur Stairs");
		add(205, "Purpur Slab");
		add(206, "End Stone Bricks");
		add(208, "Grass Path");
		add(210, "Repeating Command Block");
		add(211, "Chain Command Block");
		add(213, "Magma Block");
		add(214, "Nether Wart Block");
		add(215, "Red Nether Brick");
		add(216, "Bone Block");
		add(217, "Structure Void");
		add(218, "Observer");
		// The COLORS order gives the ids: 219 to 234 for the shulker boxes and 235 to 250 for the
		// glazed terracotta, each with its name at data 0. For example, 219 + 14 = 233 holds "Red
		// Shulker Box".
		for (int color = 0; color < COLORS.length; color++) {
			add(219 + color, COLORS[color] + " Shulker Box");
			add(235 + color, COLORS[color] + " Glazed Terracotta");
		}
		add(251, colored("Concrete"));
		add(252, colored("Concrete Powder"));
		add(255, "Structure Block");
	}

	/**
	 * Names in data order; null skips a data value. The name of data 0 stands under "id" when it is
	 * the Material name in words, e.g. "Stone" for STONE.
	 */
	@SuppressWarnings("deprecation")
	private static void add(int id, String... names) {
		// The array index is the data value, so names must be given in data order, with nulls
		// filling any gaps.
		for (int data = 0; data < names.length; data++) {
			if (names[data] != null) {
				// Only data 0 can take the bare id, and only when the name, upper-cased with
				// spaces turned into underscores, spells the Material name. "Stone" becomes
				// "STONE", equal to id 1's name, giving key "1"; "Granite" at data 1 always gets
				// "1:1".
				if (data == 0 && Material.getMaterial(id).name().equals(names[data].toUpperCase().replace(" ", "_"))) {
					map.put("" + id, names[data]);
				} else {
					// Any mismatch keeps the data in the key; "White Wool" at data 0 of id 35
					// differs from WOOL and goes under "35:0". A repeated key would overwrite the
					// earlier name.
					map.put(id + ":" + data, names[data]);
				}
			}
		}
	}

	private static String[] colored(String block) {
		// One name per colour, with the index equal to the data value; colored("Wool")[14] is "Red
		// Wool".
		String[] names = new String[COLORS.length];
		for (int color = 0; color < COLORS.length; color++) {
			names[color] = COLORS[color] + " " + block;
		}
		return names;
	}

	/**
	 * The name for the stack's id and data ("id:data" first, then "id"), or null.
	 */
	@SuppressWarnings("deprecation")
	public static String lookup(ItemStack stack) {
		// The numeric id as a string, matching the keys add writes.
		String id = "" + stack.getType().getId();
		// The durability holds the data value, so a red wool stack looks up "35:14" first.
		String name = map.get(id + ":" + stack.getDurability());
		if (name == null) {
			// This is reached only when no data-specific key exists. Plain stone with durability 0
			// misses "1:0" and finds "1". Null comes back when neither key exists.
			name = map.get(id);
		}
		return name;
	}

}
