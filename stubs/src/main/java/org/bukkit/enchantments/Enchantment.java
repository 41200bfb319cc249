/* Stand-in of the Bukkit API. */
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment();
}
