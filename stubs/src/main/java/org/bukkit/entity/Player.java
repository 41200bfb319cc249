/* Stand-in of the Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, OfflinePlayer {

	Location getLocation();

	PlayerInventory getInventory();

	@Deprecated
	ItemStack getItemInHand();
}
