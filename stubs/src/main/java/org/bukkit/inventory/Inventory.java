/* Stand-in of the Bukkit API. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	/** Returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Returns what was not found, by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean containsAtLeast(ItemStack item, int amount);

	/** -1 when full. */
	int firstEmpty();

	ItemStack getItem(int index);
}
