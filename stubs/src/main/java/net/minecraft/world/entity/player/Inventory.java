// Stand-in for Minecraft's Inventory: the stacks a player carries.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final List<ItemStack> items = new ArrayList<>();
	private final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Never fills up or merges stacks, unlike Minecraft's slot inventory.
		items.add(stack);
		player.receive("item", stack.toString());
		return true;
	}

	public boolean contains(ItemStack stack) {
		for (ItemStack item : items)
			if (!item.isEmpty() && item.getItem() == stack.getItem())
				return true;
		return false;
	}
}
