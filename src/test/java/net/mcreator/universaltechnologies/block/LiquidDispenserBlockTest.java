package net.mcreator.universaltechnologies.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;

import net.mcreator.universaltechnologies.block.entity.LiquidDispenserBlockEntity;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests the dispenser's per-tick behaviour on a test ServerLevel. Each case places a dispenser,
 * fills and charges it through its capabilities, ticks once, then checks the six neighbours, the
 * tank, the stored energy and the recorded sounds. The cases expect the following. With at least
 * 50 FE, each air neighbour in NEIGHBOURS order gets 1000 mB of the tank's fluid placed as that
 * fluid's block, until less than 1000 mB remains. Non-air neighbours are skipped. One dispense
 * sound plays per working tick.
 */
class LiquidDispenserBlockTest {
	/**
	 * Order +y, -y, +x, -x, +z, -z. The assertions expect faces to be filled in this order.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private static final BlockPos[] NEIGHBOURS = { new BlockPos(0, 65, 0), new BlockPos(0, 63, 0), new BlockPos(1, 64, 0), new BlockPos(-1, 64, 0),
			new BlockPos(0, 64, 1), new BlockPos(0, 64, -1) };
	/**
	 * JUnit creates a new instance per test method, so each test gets its own level, and placed
	 * blocks and recorded sounds do not carry over.
	 */
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	/** A placed dispenser, filled and charged through its capabilities, after one game tick. */
	private LiquidDispenserBlockEntity tickDispenser(Fluid fluid, int amount, int energy) {
		// Flag 3 updates neighbours and notifies clients. Placing runs onPlace, which schedules
		// the tick the next level.tick performs.
		level.setBlock(POS, UniversalTechnologiesModBlocks.LIQUID_DISPENSER.get().defaultBlockState(), 3);
		level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null).fill(new FluidStack(fluid, amount), FluidAction.EXECUTE);
		level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, null).receiveEnergy(energy, false);
		// The supplier tells the level it still has time, so the dispenser's scheduled tick runs.
		level.tick(() -> true);
		return (LiquidDispenserBlockEntity) level.getBlockEntity(POS);
	}

	private List<Block> neighbours() {
		return Arrays.stream(NEIGHBOURS).map(pos -> level.getBlockState(pos).getBlock()).toList();
	}

	@Test
	void placesABucketAboveAndBelowFromTwoAndAHalf() {
		LiquidDispenserBlockEntity dispenser = tickDispenser(Fluids.WATER, 2500, 100);
		// 2500 mB: 1000 goes above and 1000 below, and the remaining 500 is too little for the +x
		// face.
		assertEquals(List.of(Blocks.WATER, Blocks.WATER, Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.AIR), neighbours());
		assertEquals(500, dispenser.getFluidTank().getFluidInTank(0).getAmount());
		assertEquals(100, dispenser.getEnergyStorage().getEnergyStored(), "energy is checked, not used");
		// Exactly one dispense sound for the tick.
		assertEquals(List.of(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.dispenser.dispense"))), level.playedSounds);
	}

	@Test
	void underFiftyEnergyNothingHappensUntilATickWithFifty() {
		LiquidDispenserBlockEntity dispenser = tickDispenser(Fluids.WATER, 2500, 49);
		assertEquals(List.of(Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.AIR), neighbours());
		assertEquals(2500, dispenser.getFluidTank().getFluidInTank(0).getAmount());
		assertEquals(List.of(), level.playedSounds);
		// 49 + 1 reaches 50 FE, and the next tick then dispenses, because the fluid was kept on
		// the failed tick.
		dispenser.getEnergyStorage().receiveEnergy(1, false);
		level.tick(() -> true);
		assertEquals(List.of(Blocks.WATER, Blocks.WATER, Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.AIR), neighbours());
	}

	@Test
	void onlyAirIsFilledAndLavaPlacesLava() {
		// Water already above, so the +y face is not air.
		level.setBlock(NEIGHBOURS[0], Blocks.WATER.defaultBlockState(), 3);
		LiquidDispenserBlockEntity dispenser = tickDispenser(Fluids.LAVA, 2000, 50);
		// The +y face is skipped, so the 2000 mB of lava goes below and to +x, leaving the tank
		// empty.
		assertEquals(List.of(Blocks.WATER, Blocks.LAVA, Blocks.LAVA, Blocks.AIR, Blocks.AIR, Blocks.AIR), neighbours());
		assertSame(Fluids.EMPTY, dispenser.getFluidTank().getFluidInTank(0).getFluid());
		// Two placements in one tick still play a single sound.
		assertEquals(1, level.playedSounds.size());
	}
}
