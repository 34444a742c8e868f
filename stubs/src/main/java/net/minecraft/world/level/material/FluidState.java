// Stand-in for Minecraft 1.21.1's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
	private final Fluid fluid;

	FluidState(Fluid fluid) {
		this.fluid = fluid;
	}

	/** The block that holds this fluid in the world. */
	public BlockState createLegacyBlock() {
		return fluid.legacyBlock.get().defaultBlockState();
	}
}
