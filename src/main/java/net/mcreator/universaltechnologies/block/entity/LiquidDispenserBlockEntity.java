/*
 * Holds the dispenser's state: nine item slots, an 8000 mB fluid tank and an energy store. Each is
 * created once with the block entity and handed out by a getter. The fields are final, so contents
 * change only through the handlers themselves.
 */
package net.mcreator.universaltechnologies.block.entity;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

public class LiquidDispenserBlockEntity extends BlockEntity {
	private final ItemStackHandler itemHandler = new ItemStackHandler(9);
	private final FluidTank fluidTank = new FluidTank(8000);
	/**
	 * Capacity 400000 FE, with at most 200 FE accepted and 200 FE extracted per call.
	 */
	private final EnergyStorage energyStorage = new EnergyStorage(400000, 200, 200);

	public LiquidDispenserBlockEntity(BlockPos position, BlockState state) {
		super(UniversalTechnologiesModBlockEntities.LIQUID_DISPENSER.get(), position, state);
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}

	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}
}
