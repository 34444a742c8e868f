/*
 * Holds the wooden barrel's nine item slots and an 8000 mB fluid tank. The getters return these
 * same final objects.
 */
package net.mcreator.universaltechnologies.block.entity;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

public class WoodenLiquidsBarrelBlockEntity extends BlockEntity {
	private final ItemStackHandler itemHandler = new ItemStackHandler(9);
	/**
	 * Half the metal barrel's 16000 mB. As a FluidTank it holds only one fluid at a time.
	 */
	private final FluidTank fluidTank = new FluidTank(8000);

	public WoodenLiquidsBarrelBlockEntity(BlockPos position, BlockState state) {
		super(UniversalTechnologiesModBlockEntities.WOODEN_LIQUIDS_BARREL.get(), position, state);
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}
}
