/*
 * Checks the chat line that the level tester item sends when used on a block: the fluid in mB and
 * the energy in FE, read through the block's capabilities, with 0 for a handler the block lacks.
 * Each test works on one position. place() puts a block there and pours in 2500 mB of water, and
 * test() uses the item there and returns the newest message the player got.
 */
package net.mcreator.universaltechnologies.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModItems;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LevelTesterItemTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private final ServerLevel level = new ServerLevel();
	private final Player player = new Player(level);

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	private void place(DeferredBlock<Block> block) {
		level.setBlock(POS, block.get().defaultBlockState(), 3);
		// This assumes the placed block has a fluid handler; with none, the fill call would throw
		// NullPointerException.
		level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null).fill(new FluidStack(Fluids.WATER, 2500), FluidAction.EXECUTE);
	}

	private String test() {
		UniversalTechnologiesModItems.LEVEL_TESTER.get().useOn(new UseOnContext(player, new BlockHitResult(POS)));
		// Only the newest message is read, so earlier uses in the same test do not affect the
		// result.
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	void tellsTheFluidAndEnergyOfADispenser() {
		place(UniversalTechnologiesModBlocks.LIQUID_DISPENSER);
		level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, null).receiveEnergy(100, false);
		assertEquals("Fluid: 2500 mB, Energy: 100 FE", test());
	}

	@Test
	void aMissingHandlerReadsZero() {
		// Nothing has been placed yet, so neither capability exists and both numbers read 0 rather
		// than failing.
		assertEquals("Fluid: 0 mB, Energy: 0 FE", test());
		place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL);
		assertEquals("Fluid: 2500 mB, Energy: 0 FE", test());
		// Two uses left exactly two messages, so each use sends one line.
		assertEquals(2, player.messages.size());
	}
}
