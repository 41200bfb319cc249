/* Stand-in of the server (CraftBukkit 1.12 R1): the host that runs the plug-in. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots; slot 0 is the main hand. Each added stack takes a slot of its own. */
public class CraftInventory implements PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int slot = firstEmpty();
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				// Each item goes whole into the first empty slot, whatever its amount, where
				// CraftBukkit first tops up similar stacks already held.
				slots[slot] = items[i].clone();
			}
		}
		return left;
	}

	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (items[i].isSimilar(slots[slot])) {
					int take = Math.min(amount, slots[slot].getAmount());
					amount -= take;
					slots[slot].setAmount(slots[slot].getAmount() - take);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
			if (amount > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	@Override
	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack slot : slots) {
			if (item.isSimilar(slot)) {
				found += slot.getAmount();
			}
		}
		return found >= amount;
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null || slots[i].getType() == Material.AIR) {
				return i;
			}
		}
		return -1;
	}

	/** The stack itself, so that changes to it stay in the inventory; null when empty. */
	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public ItemStack getItemInMainHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		slots[0] = item;
	}

	@Override
	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	@Override
	public void setItemInHand(ItemStack item) {
		setItemInMainHand(item);
	}
}
