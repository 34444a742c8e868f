// Stand-in for Minecraft 1.21.1's Items: air and the fluid buckets.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluids;

public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item WATER_BUCKET = new BucketItem(Fluids.WATER, new Item.Properties());
	public static final Item LAVA_BUCKET = new BucketItem(Fluids.LAVA, new Item.Properties());
}
