/*
 * Defines the tank pump block. Its only added behaviour is giving each placed copy a
 * TankPumpBlockEntity, and it has no tick or use handling of its own.
 */
package net.mcreator.universaltechnologies.block;

import net.mcreator.universaltechnologies.block.entity.TankPumpBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TankPumpBlock extends Block implements EntityBlock {
	public TankPumpBlock() {
		super(BlockBehaviour.Properties.of());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TankPumpBlockEntity(pos, state);
	}
}
