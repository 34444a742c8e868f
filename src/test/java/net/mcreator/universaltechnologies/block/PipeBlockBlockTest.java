package net.mcreator.universaltechnologies.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests pipe fluid transfer on a test ServerLevel. Helpers place a block and optionally fill it
 * with water through its fluid capability, read tank 0's amount, and advance one level tick. The
 * cases expect the following. Two pipes level to their mean, equal pipes move nothing, and fluid
 * is conserved. A pipe pushes 1 mB per tick into each accepting face in +y, -y, +x, -x, +z, -z
 * order until it is empty. Full tanks and tanks of another fluid are left alone. Any IFluidHandler
 * is fed, not only this mod's tanks.
 */
class PipeBlockBlockTest {
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	private void place(DeferredBlock<Block> block, int x, int y, int z, int water) {
		BlockPos pos = new BlockPos(x, y, z);
		// Flag 3, so onPlace schedules the placed block's first tick.
		level.setBlock(pos, block.get().defaultBlockState(), 3);
		// A water amount of 0 skips the fill, so the pump, placed with 0, is never looked up here.
		if (water > 0)
			level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null).fill(new FluidStack(Fluids.WATER, water), FluidAction.EXECUTE);
	}

	private int amount(int x, int y, int z) {
		// Reads only tank 0's amount. An empty tank reads 0.
		return level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(x, y, z), null).getFluidInTank(0).getAmount();
	}

	private void tick() {
		// One level tick, in which the ticks scheduled by placed pipes run.
		level.tick(() -> true);
	}

	@Test
	void aLineOfPipesCarriesFluidIntoABarrel() {
		for (int x = 0; x < 4; x++)
			place(UniversalTechnologiesModBlocks.PIPE_BLOCK, x, 0, 0, x == 0 ? 1000 : 0);
		// An empty barrel closes the line at x 4.
		place(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, 4, 0, 0, 0);
		// Twenty ticks. The test checks only conservation and that some fluid arrived, not how
		// much.
		for (int i = 0; i < 20; i++)
			tick();
		int inPipes = amount(0, 0, 0) + amount(1, 0, 0) + amount(2, 0, 0) + amount(3, 0, 0);
		assertEquals(1000, inPipes + amount(4, 0, 0), "no fluid made or lost");
		assertTrue(amount(4, 0, 0) > 0);
		assertSame(Fluids.WATER, level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(4, 0, 0), null).getFluidInTank(0).getFluid());
	}

	@Test
	void pipesLevelOutAndEqualPipesMoveNothing() {
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 0, 0, 0, 5);
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 1, 0, 0, 3);
		tick();
		// The mean of 5 and 3 is 4, so one tick makes both pipes hold 4.
		assertEquals(4, amount(0, 0, 0));
		assertEquals(4, amount(1, 0, 0));
		tick();
		// A second tick changes nothing once both pipes are equal.
		assertEquals(4, amount(0, 0, 0));
		assertEquals(4, amount(1, 0, 0));
	}

	@Test
	void aPipeFeedsABarrelOneUnitATickButNotAPump() {
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 0, 0, 0, 2);
		// Barrel on +y, the first face tried.
		place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, 0, 1, 0, 0);
		// Pump on -y, the second face, which receives nothing.
		place(UniversalTechnologiesModBlocks.TANK_PUMP, 0, -1, 0, 0);
		tick();
		// Tick one moves 1 mB up into the barrel, leaving 1 in the pipe.
		assertEquals(1, amount(0, 1, 0));
		assertEquals(1, amount(0, 0, 0));
		tick();
		tick();
		assertEquals(2, amount(0, 1, 0), "an empty pipe moves nothing");
		// The pipe ends empty and the barrel holds all 2 mB, so the pump received none.
		assertEquals(0, amount(0, 0, 0));
	}

	@Test
	void earlierFacesAreFedFirst() {
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 0, 0, 0, 2);
		// The same face order the dispenser test uses.
		int[][] faces = { { 0, 1, 0 }, { 0, -1, 0 }, { 1, 0, 0 }, { -1, 0, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
		for (int[] face : faces)
			place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, face[0], face[1], face[2], 0);
		tick();
		for (int i = 0; i < faces.length; i++)
			assertEquals(i < 2 ? 1 : 0, amount(faces[i][0], faces[i][1], faces[i][2]), "face " + i);
	}

	@Test
	void aPipeKeepsItsFluidFromAFullTankAndFromOneOfAnotherFluid() {
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 0, 0, 0, 5);
		// Barrel above is filled to its full 8000 mB of water, so nothing more fits.
		place(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, 0, 1, 0, 8000);
		place(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, 0, -1, 0, 0);
		// Barrel below holds 3 mB of lava, so it refuses water.
		level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(0, -1, 0), null).fill(new FluidStack(Fluids.LAVA, 3), FluidAction.EXECUTE);
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 1, 0, 0, 0);
		// The +x pipe holds 1 mB of lava, and the water pipe must not level with it.
		level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(1, 0, 0), null).fill(new FluidStack(Fluids.LAVA, 1), FluidAction.EXECUTE);
		tick();
		assertEquals(5, amount(0, 0, 0), "no fluid lost");
		assertEquals(8000, amount(0, 1, 0));
		assertEquals(3, amount(0, -1, 0));
		assertSame(Fluids.LAVA, level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(0, -1, 0), null).getFluidInTank(0).getFluid());
		// Still lava: the two pipes exchanged nothing.
		assertSame(Fluids.LAVA, level.getCapability(Capabilities.FluidHandler.BLOCK, new BlockPos(1, 0, 0), null).getFluidInTank(0).getFluid());
	}

	/** Another mod's tank, whose fluid handler is no FluidTank and has no getTank. */
	static class OtherModTankBlock extends Block implements EntityBlock {
		/**
		 * The factory reads TYPE only when a block entity is created, by which time the field is
		 * set.
		 */
		static final BlockEntityType<BlockEntity> TYPE = BlockEntityType.Builder.<BlockEntity>of((pos, state) -> new BlockEntity(OtherModTankBlock.TYPE, pos, state))
				.build(null);
		/**
		 * One static 1000 mB tank, shared by every block of this kind and every side.
		 */
		static final FluidTank TANK = new FluidTank(1000);

		static {
			// Registers the handler for TYPE through a new event object. Each method forwards to
			// TANK, so the pipe works with IFluidHandler calls alone and never sees the FluidTank
			// behind them.
			new RegisterCapabilitiesEvent().registerBlockEntity(Capabilities.FluidHandler.BLOCK, TYPE, (blockEntity, side) -> new IFluidHandler() {
				public FluidStack getFluidInTank(int tank) {
					return TANK.getFluidInTank(tank);
				}

				public int getTankCapacity(int tank) {
					return TANK.getTankCapacity(tank);
				}

				public boolean isFluidValid(int tank, FluidStack stack) {
					return TANK.isFluidValid(tank, stack);
				}

				public int fill(FluidStack resource, FluidAction action) {
					return TANK.fill(resource, action);
				}

				public FluidStack drain(int maxDrain, FluidAction action) {
					return TANK.drain(maxDrain, action);
				}
			});
		}

		OtherModTankBlock() {
			super(BlockBehaviour.Properties.of());
		}

		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			// Uses TYPE, so the capability registered above applies to this block entity.
			return new BlockEntity(TYPE, pos, state);
		}
	}

	@Test
	void aPipeFeedsAnotherModsTank() {
		place(UniversalTechnologiesModBlocks.PIPE_BLOCK, 0, 0, 0, 2);
		level.setBlock(new BlockPos(1, 0, 0), new OtherModTankBlock().defaultBlockState(), 3);
		tick();
		// 2 mB splits 1 and 1 after one tick, as it does with a barrel.
		assertEquals(1, amount(0, 0, 0));
		assertEquals(1, amount(1, 0, 0));
	}
}
