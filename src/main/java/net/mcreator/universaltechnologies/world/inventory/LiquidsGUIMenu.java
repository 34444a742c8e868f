/*
 * Builds the menu both barrels open. It reads the block position from the extra data, looks up the
 * item handler capability there, and lays out one slot per handler slot followed by the player's
 * 27 inventory slots and 9 hotbar slots. stillValid compares a new lookup with the handler
 * captured at construction. quickMoveStack splits menu indexes at the handler's slot count, moving
 * stacks between the barrel range and the player range.
 */
package net.mcreator.universaltechnologies.world.inventory;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class LiquidsGUIMenu extends AbstractContainerMenu {
	private final Level world;
	private final BlockPos pos;
	private final IItemHandler internal;

	/**
	 * extraData holds the barrel's position. Its slots come first, then the player's inventory and
	 * hotbar.
	 */
	public LiquidsGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(UniversalTechnologiesModMenus.LIQUIDS_GUI.get(), id);
		this.world = inv.player.level();
		this.pos = extraData.readBlockPos();
		this.internal = world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int si = 0; si < internal.getSlots(); ++si)
			this.addSlot(new SlotItemHandler(internal, si, 8 + si * 18, 35));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	/**
	 * Valid while the barrel that was opened is still at its position.
	 */
	@Override
	public boolean stillValid(Player player) {
		return world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) == internal;
	}

	/**
	 * Shift-click: a barrel stack goes to the player's slots, a player's stack into the barrel.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		int barrelSlots = internal.getSlots();
		// With nine barrel slots, menu indexes 0 to 8 are the barrel and 9 to 44 the player. A
		// barrel stack is placed starting from the last player slot (reverse is true), and a
		// player stack starting from barrel slot 0. If nothing moved, EMPTY tells the caller to
		// stop.
		if (index < barrelSlots ? !this.moveItemStackTo(stack, barrelSlots, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, barrelSlots, false))
			return ItemStack.EMPTY;
		// moveItemStackTo shrinks stack in place. An emptied stack is replaced with EMPTY, and set
		// also marks the slot changed.
		slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
		// The copy made before moving is returned, so the caller sees what the slot held.
		return original;
	}
}
