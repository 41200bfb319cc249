/* Stand-in of the Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {

	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	/** A copy, or null. */
	List<String> getLore();

	void setLore(List<String> lore);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	boolean hasEnchant(Enchantment ench);

	void addItemFlags(ItemFlag... flags);

	boolean hasItemFlag(ItemFlag flag);

	ItemMeta clone();
}
