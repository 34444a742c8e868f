/*
 * Checks that each of the mod's block entities is exposed through NeoForge block capabilities, and
 * that outside callers can fill, drain, charge and stock them up to the sizes the test expects.
 * Each test places blocks along the x axis at y 0, z 0 in a ServerLevel. It then reads each
 * handler back by position, with no side given, and compares it to the block entity's own getter.
 * Main.load must run first so that the blocks and their capability providers exist before any
 * placement.
 */
package net.mcreator.universaltechnologies.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.universaltechnologies.block.entity.LiquidDispenserBlockEntity;
import net.mcreator.universaltechnologies.block.entity.MetalLiquidsBarrelBlockEntity;
import net.mcreator.universaltechnologies.block.entity.PipeBlockBlockEntity;
import net.mcreator.universaltechnologies.block.entity.TankPumpBlockEntity;
import net.mcreator.universaltechnologies.block.entity.WireBlockBlockEntity;
import net.mcreator.universaltechnologies.block.entity.WoodenLiquidsBarrelBlockEntity;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UniversalTechnologiesModBlockEntitiesTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets a new level and the
	 * tests can reuse the same positions.
	 */
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void load() throws Exception {
		// Main.load returns at once after its first call in the JVM, so every test class can call
		// it safely and the mods still register only once.
		Main.load();
	}

	@SuppressWarnings("unchecked")
	private <T> T place(DeferredBlock<Block> block, int x) {
		level.setBlock(new BlockPos(x, 0, 0), block.get().defaultBlockState(), 3);
		return (T) level.getBlockEntity(new BlockPos(x, 0, 0));
	}

	private IItemHandler items(int x) {
		// The null side asks for the handler without naming a face of the block.
		return level.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(x, 0, 0), null);
	}

	private IFluidHandler fluid(int x) {
		return level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(x, 0, 0), null);
	}

	private IEnergyStorage energy(int x) {
		return level.getCapability(Capabilities.EnergyStorage.BLOCK, new BlockPos(x, 0, 0), null);
	}

	@Test
	void eachBlockEntityIsReachedThroughItsCapabilities() {
		// Blocks go at even x, so no two blocks placed in this test touch.
		WireBlockBlockEntity wire = place(UniversalTechnologiesModBlocks.WIRE_BLOCK, 0);
		assertSame(wire.getItemHandler(), items(0));
		assertSame(wire.getEnergyStorage(), energy(0));
		// Null means no fluid provider is registered for the wire, not that it is empty.
		assertNull(fluid(0));
		WoodenLiquidsBarrelBlockEntity wooden = place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, 2);
		assertSame(wooden.getItemHandler(), items(2));
		assertSame(wooden.getFluidTank(), fluid(2));
		assertNull(energy(2));
		MetalLiquidsBarrelBlockEntity metal = place(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, 4);
		assertSame(metal.getItemHandler(), items(4));
		assertSame(metal.getFluidTank(), fluid(4));
		assertNull(energy(4));
		PipeBlockBlockEntity pipe = place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 6);
		assertSame(pipe.getItemHandler(), items(6));
		assertSame(pipe.getFluidTank(), fluid(6));
		assertNull(energy(6));
		TankPumpBlockEntity pump = place(UniversalTechnologiesModBlocks.TANK_PUMP, 8);
		assertSame(pump.getItemHandler(), items(8));
		assertSame(pump.getEnergyStorage(), energy(8));
		assertNull(fluid(8), "the pump has no fluid handler");
		LiquidDispenserBlockEntity dispenser = place(UniversalTechnologiesModBlocks.LIQUID_DISPENSER, 10);
		assertSame(dispenser.getItemHandler(), items(10));
		assertSame(dispenser.getFluidTank(), fluid(10));
		assertSame(dispenser.getEnergyStorage(), energy(10));
	}

	@Test
	void otherModsFillAndDrainThroughTheCapabilitiesUpToTheSizesGiven() {
		place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, 0);
		place(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, 1);
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 2);
		LiquidDispenserBlockEntity dispenser = place(UniversalTechnologiesModBlocks.LIQUID_DISPENSER, 3);
		TankPumpBlockEntity pump = place(UniversalTechnologiesModBlocks.TANK_PUMP, 4);
		// The capacities are indexed by x: wooden barrel 8000, metal barrel 16000, pipe 1000 and
		// dispenser 8000. Each fill offers 20000 mB and returns only what was taken, so it equals
		// the capacity. The pump at x 4 is left out because it has no fluid handler.
		int[] capacities = { 8000, 16000, 1000, 8000 };
		for (int x = 0; x < capacities.length; x++)
			assertEquals(capacities[x], fluid(x).fill(new FluidStack(Fluids.WATER, 20000), FluidAction.EXECUTE));
		// Draining 3000 from the full 8000 mB dispenser leaves 5000, which the next line reads
		// through the block entity's tank. This proves the capability and the tank are the same
		// storage.
		assertEquals(3000, fluid(3).drain(3000, FluidAction.EXECUTE).getAmount());
		assertEquals(5000, dispenser.getFluidTank().getFluidInTank(0).getAmount());
		// 1000 FE is offered but only 200 is taken in one call, and that 200 is then stored. Of
		// those 200, 150 can be taken back out at once.
		assertEquals(200, energy(4).receiveEnergy(1000, false), "at most 200 FE a call");
		assertEquals(200, pump.getEnergyStorage().getEnergyStored());
		assertEquals(150, energy(4).extractEnergy(150, false));
		// Inserting into slot index 8 of every block at x 0 to 4, with nothing left over, shows
		// that each has at least nine slots.
		for (int x = 0; x < 5; x++)
			assertTrue(items(x).insertItem(8, new ItemStack(Items.WATER_BUCKET), false).isEmpty(), "nine slots");
		assertSame(Items.WATER_BUCKET, dispenser.getItemHandler().getStackInSlot(8).getItem());
	}
}
