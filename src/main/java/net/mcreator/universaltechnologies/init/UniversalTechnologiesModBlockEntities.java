/*
 * Declares the mod's block entity types and exposes their item, fluid and energy handlers through
 * the NeoForge capability system. Each type is built lazily through REGISTRY from a block holder
 * in UniversalTechnologiesModBlocks and a block entity constructor. registerCapabilities later
 * resolves the same holders and binds each type's getters to capability lookups. The types exist
 * only once REGISTRY is attached to the mod event bus and its registry event has fired, and that
 * must happen before the capability event reads them.
 */
package net.mcreator.universaltechnologies.init;

import net.mcreator.universaltechnologies.block.entity.LiquidDispenserBlockEntity;
import net.mcreator.universaltechnologies.block.entity.MetalLiquidsBarrelBlockEntity;
import net.mcreator.universaltechnologies.block.entity.PipeBlockBlockEntity;
import net.mcreator.universaltechnologies.block.entity.TankPumpBlockEntity;
import net.mcreator.universaltechnologies.block.entity.WireBlockBlockEntity;
import net.mcreator.universaltechnologies.block.entity.WoodenLiquidsBarrelBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class UniversalTechnologiesModBlockEntities {
	/**
	 * Declared first because static fields initialise top to bottom and every holder below calls
	 * register, which uses REGISTRY; placed lower, it would still be null and class loading would
	 * fail.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE,
			"universal_technologies");
	/**
	 * The id string repeats the block's id, so "wire_block" names both the block and its block
	 * entity type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> WIRE_BLOCK = register("wire_block",
			UniversalTechnologiesModBlocks.WIRE_BLOCK, WireBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> WOODEN_LIQUIDS_BARREL = register("wooden_liquids_barrel",
			UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, WoodenLiquidsBarrelBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> METAL_LIQUIDS_BARREL = register("metal_liquids_barrel",
			UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, MetalLiquidsBarrelBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> PIPE_BLOCK = register("pipe_block", UniversalTechnologiesModBlocks.PIPE_BLOCK,
			PipeBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TANK_PUMP = register("tank_pump", UniversalTechnologiesModBlocks.TANK_PUMP,
			TankPumpBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> LIQUID_DISPENSER = register("liquid_dispenser",
			UniversalTechnologiesModBlocks.LIQUID_DISPENSER, LiquidDispenserBlockEntity::new);

	private static DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> register(String registryname, DeferredHolder<Block, Block> block,
			BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The supplier defers block.get() until registration runs, so the blocks must already be
		// registered by then. Passing null as the data-fixer type attaches no data fixer, and each
		// type is valid on its single block only.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The wire block offers items and energy but no fluid handler, so fluid lookups on it find
		// no provider.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, WIRE_BLOCK.get(), (blockEntity, side) -> ((WireBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, WIRE_BLOCK.get(), (blockEntity, side) -> ((WireBlockBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, WOODEN_LIQUIDS_BARREL.get(),
				(blockEntity, side) -> ((WoodenLiquidsBarrelBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, WOODEN_LIQUIDS_BARREL.get(),
				(blockEntity, side) -> ((WoodenLiquidsBarrelBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, METAL_LIQUIDS_BARREL.get(),
				(blockEntity, side) -> ((MetalLiquidsBarrelBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, METAL_LIQUIDS_BARREL.get(),
				(blockEntity, side) -> ((MetalLiquidsBarrelBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PIPE_BLOCK.get(), (blockEntity, side) -> ((PipeBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, PIPE_BLOCK.get(), (blockEntity, side) -> ((PipeBlockBlockEntity) blockEntity).getFluidTank());
		// The pump offers items and energy here but no fluid handler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TANK_PUMP.get(), (blockEntity, side) -> ((TankPumpBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, TANK_PUMP.get(), (blockEntity, side) -> ((TankPumpBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LIQUID_DISPENSER.get(),
				(blockEntity, side) -> ((LiquidDispenserBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, LIQUID_DISPENSER.get(),
				(blockEntity, side) -> ((LiquidDispenserBlockEntity) blockEntity).getEnergyStorage());
		// The dispenser is the only type given all three capabilities.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, LIQUID_DISPENSER.get(),
				(blockEntity, side) -> ((LiquidDispenserBlockEntity) blockEntity).getFluidTank());
	}
}
