/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An operator has every permission; what the player is sent is kept and logged. */
public class CraftPlayer implements Player {

	private final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public Location location;
	public final List<String> messages = new ArrayList<>();
	private final CraftInventory inventory = new CraftInventory();

	public CraftPlayer(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String permission) {
		// An operator passes every check here; in Bukkit an operator is still refused a permission
		// set to false or whose default is false.
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getLogger().info("[to " + name + "] " + message);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}
}
