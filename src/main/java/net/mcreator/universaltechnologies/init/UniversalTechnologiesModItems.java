/*
 * Registers a BlockItem for each of the six blocks, plus a standalone level tester item, all in
 * the "universal_technologies" namespace. The block helper derives each item's id from its block
 * holder, so a block and its item always share an id.
 */
package net.mcreator.universaltechnologies.init;

import net.mcreator.universaltechnologies.item.LevelTesterItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTechnologiesModItems {
	/**
	 * Declared before the item fields because their static initialisers register through it.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("universal_technologies");
	public static final DeferredItem<Item> WIRE_BLOCK = block(UniversalTechnologiesModBlocks.WIRE_BLOCK);
	public static final DeferredItem<Item> WOODEN_LIQUIDS_BARREL = block(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL);
	public static final DeferredItem<Item> METAL_LIQUIDS_BARREL = block(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL);
	public static final DeferredItem<Item> PIPE_BLOCK = block(UniversalTechnologiesModBlocks.PIPE_BLOCK);
	public static final DeferredItem<Item> TANK_PUMP = block(UniversalTechnologiesModBlocks.TANK_PUMP);
	/**
	 * This item has no block behind it, so it is registered directly under its own id rather than
	 * through block.
	 */
	public static final DeferredItem<Item> LEVEL_TESTER = REGISTRY.register("level_tester", LevelTesterItem::new);
	public static final DeferredItem<Item> LIQUID_DISPENSER = block(UniversalTechnologiesModBlocks.LIQUID_DISPENSER);

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// For example, the pipe block holder has the id path "pipe_block", so its item is
		// registered as "pipe_block". block.get() waits inside the supplier because blocks
		// register before items, and every item gets default properties.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
