// Stand-in for Minecraft's Inventory: 36 slots, the first one selected.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	public int selected;

	public Inventory(Player player) { Arrays.fill(items, ItemStack.EMPTY); }

	/**
	 * Gives 36 here; Minecraft's also counts the four armor slots and the offhand, giving 41.
	 */
	public int getContainerSize() { return items.length; }

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

	public ItemStack getSelectedItem() { return items[selected]; }

	/** Merges into matching stacks, then empty slots; false when some of the stack did not fit. */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			ItemStack slot = items[i];
			if (!slot.isEmpty() && slot.is(stack.getItem())) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) { items[i] = stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())); }
		}
		return stack.isEmpty();
	}

	public int countItem(Item item) {
		return Arrays.stream(items).filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
	}
}
