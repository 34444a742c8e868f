/*
 * Defines the wooden liquids barrel block. It opens the same LiquidsGUIMenu as the metal barrel,
 * and each placed copy gets a WoodenLiquidsBarrelBlockEntity. The click handler runs only on the
 * server and passes the clicked position, which the menu uses to look up the item handler
 * capability. The title comes from getName().
 */
package net.mcreator.universaltechnologies.block;

import io.netty.buffer.Unpooled;
import net.mcreator.universaltechnologies.block.entity.WoodenLiquidsBarrelBlockEntity;
import net.mcreator.universaltechnologies.world.inventory.LiquidsGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class WoodenLiquidsBarrelBlock extends Block implements EntityBlock {
	public WoodenLiquidsBarrelBlock() {
		super(BlockBehaviour.Properties.of());
	}

	/**
	 * Opens the liquids GUI on the server. The position is the extra data LiquidsGUIMenu reads,
	 * here for the server's menu and through openMenu for the client's.
	 */
	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The client skips this branch. On the server the lambda builds the menu from a new buffer
		// holding pos, read back by the menu constructor.
		if (!world.isClientSide())
			entity.openMenu(new SimpleMenuProvider((id, inventory, player) -> new LiquidsGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)),
					getName()), pos);
		// SUCCESS on both sides, so the click is treated as handled even on the client, which
		// opened nothing itself.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new WoodenLiquidsBarrelBlockEntity(pos, state);
	}
}
