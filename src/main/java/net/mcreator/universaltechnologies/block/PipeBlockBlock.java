/*
 * Defines the pipe block. It runs PipeBlockOnTickUpdateProcedure at its own coordinates once per
 * game tick, and each placed copy gets a PipeBlockBlockEntity. Placing schedules the first tick
 * and each tick schedules the next, so a pipe keeps working for as long as it stays placed.
 */
package net.mcreator.universaltechnologies.block;

import net.mcreator.universaltechnologies.block.entity.PipeBlockBlockEntity;
import net.mcreator.universaltechnologies.procedures.PipeBlockOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PipeBlockBlock extends Block implements EntityBlock {
	public PipeBlockBlock() {
		super(BlockBehaviour.Properties.of());
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the chain of ticks. Without this first scheduled tick, tick is never reached and
		// the pipe stays idle.
		world.scheduleTick(pos, this, 1);
	}

	/**
	 * Runs the procedure every game tick: each tick schedules the next one.
	 */
	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		PipeBlockOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PipeBlockBlockEntity(pos, state);
	}
}
