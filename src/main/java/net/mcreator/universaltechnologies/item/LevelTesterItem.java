/*
 * Defines a tester item. When used on a block on the server, it sends the player a chat message
 * with the block's fluid amount in tank 0 and its stored energy.
 */
package net.mcreator.universaltechnologies.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class LevelTesterItem extends Item {
	public LevelTesterItem() {
		super(new Item.Properties());
	}

	/**
	 * Tells the player the clicked block's fluid (tank 0) and stored energy, read through the same
	 * capabilities as the procedures. A block without a handler reads 0.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
		// The client is skipped so the message is sent once, and a use without a player is skipped
		// because no one could receive the message.
		if (!world.isClientSide() && context.getPlayer() != null) {
			BlockPos pos = context.getClickedPos();
			IFluidHandler fluidHandler = world.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
			IEnergyStorage energyStorage = world.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
			// Only tank 0 is read, so a handler with several tanks reports its first. An empty
			// tank also reads 0.
			int fluid = fluidHandler == null ? 0 : fluidHandler.getFluidInTank(0).getAmount();
			int energy = energyStorage == null ? 0 : energyStorage.getEnergyStored();
			context.getPlayer().displayClientMessage(Component.literal("Fluid: " + fluid + " mB, Energy: " + energy + " FE"), false);
		}
		// Returned on the client too, so the use counts as handled there without waiting for the
		// server.
		return InteractionResult.SUCCESS;
	}
}
