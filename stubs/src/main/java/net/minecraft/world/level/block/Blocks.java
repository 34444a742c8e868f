// Stand-in for Minecraft 1.21.1's Blocks: air and the fluids' blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	public static final Block WATER = new Block(BlockBehaviour.Properties.of());
	public static final Block LAVA = new Block(BlockBehaviour.Properties.of());
}
