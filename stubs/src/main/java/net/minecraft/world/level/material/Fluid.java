// Stand-in for Minecraft 1.21.1's Fluid: its bucket and the block its source places.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Fluid {
	private final Supplier<Item> bucket;
	final Supplier<Block> legacyBlock;

	Fluid(Supplier<Item> bucket, Supplier<Block> legacyBlock) {
		this.bucket = bucket;
		this.legacyBlock = legacyBlock;
	}

	public Item getBucket() {
		return bucket.get();
	}

	public FluidState defaultFluidState() {
		return new FluidState(this);
	}
}
