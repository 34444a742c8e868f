/*
 * Registers the mod's six blocks under the "universal_technologies" namespace, and each block is
 * constructed lazily when the block registry event fires. The item file derives each block item's
 * id from these holders, while the block entity file repeats the same strings by hand, so a rename
 * here must be matched there.
 */
package net.mcreator.universaltechnologies.init;

import net.mcreator.universaltechnologies.block.LiquidDispenserBlock;
import net.mcreator.universaltechnologies.block.MetalLiquidsBarrelBlock;
import net.mcreator.universaltechnologies.block.PipeBlockBlock;
import net.mcreator.universaltechnologies.block.TankPumpBlock;
import net.mcreator.universaltechnologies.block.WireBlockBlock;
import net.mcreator.universaltechnologies.block.WoodenLiquidsBarrelBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTechnologiesModBlocks {
	/**
	 * Must stay above the block fields, because their initialisers call REGISTRY.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("universal_technologies");
	public static final DeferredBlock<Block> WIRE_BLOCK = REGISTRY.register("wire_block", WireBlockBlock::new);
	public static final DeferredBlock<Block> WOODEN_LIQUIDS_BARREL = REGISTRY.register("wooden_liquids_barrel", WoodenLiquidsBarrelBlock::new);
	public static final DeferredBlock<Block> METAL_LIQUIDS_BARREL = REGISTRY.register("metal_liquids_barrel", MetalLiquidsBarrelBlock::new);
	public static final DeferredBlock<Block> PIPE_BLOCK = REGISTRY.register("pipe_block", PipeBlockBlock::new);
	public static final DeferredBlock<Block> TANK_PUMP = REGISTRY.register("tank_pump", TankPumpBlock::new);
	public static final DeferredBlock<Block> LIQUID_DISPENSER = REGISTRY.register("liquid_dispenser", LiquidDispenserBlock::new);
}
