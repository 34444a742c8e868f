// Stand-in for Minecraft 1.21.1's AbstractContainerMenu: a menu's slots and moving stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/**
	 * Moves stack into the slots from startIndex to endIndex - 1 (last first when reverseDirection):
	 * onto stacks of the same item first, then into empty slots. stack shrinks by what moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		for (boolean intoEmpty : new boolean[] { false, true }) {
			for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
				ItemStack target = slot.getItem();
				if (intoEmpty ? !target.isEmpty() || !slot.mayPlace(stack) : target.isEmpty() || !ItemStack.isSameItemSameComponents(target, stack))
					continue;
				int count = Math.min(Math.min(slot.getMaxStackSize(), stack.getMaxStackSize()) - target.getCount(), stack.getCount());
				if (count > 0) {
					slot.set(stack.copyWithCount(target.getCount() + count));
					stack.shrink(count);
					moved = true;
				}
			}
		}
		return moved;
	}
}
