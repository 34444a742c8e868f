// Stand-in for Minecraft 1.21.1's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Lacks Minecraft's FLOWING_WATER and FLOWING_LAVA.
 */
public class Fluids {
	public static final Fluid EMPTY = new Fluid(() -> Items.AIR, () -> Blocks.AIR);
	public static final Fluid WATER = new Fluid(() -> Items.WATER_BUCKET, () -> Blocks.WATER);
	public static final Fluid LAVA = new Fluid(() -> Items.LAVA_BUCKET, () -> Blocks.LAVA);
}
