/*
 * Registers one creative tab that lists the mod's blocks and the level tester, with the wire block
 * as its icon.
 */
package net.mcreator.universaltechnologies.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTechnologiesModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "universal_technologies");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UNIVERSAL_TECH_TAB = REGISTRY.register("universal_tech_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.universal_technologies.universal_tech_tab"))
					.icon(() -> new ItemStack(UniversalTechnologiesModBlocks.WIRE_BLOCK.get())).displayItems((parameters, tabData) -> {
						// Entries appear in this order. Each block reaches its item through
						// asItem, which depends on a BlockItem having been registered for it, as
						// the items file does for all six.
						tabData.accept(UniversalTechnologiesModBlocks.WIRE_BLOCK.get().asItem());
						tabData.accept(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL.get().asItem());
						tabData.accept(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL.get().asItem());
						tabData.accept(UniversalTechnologiesModBlocks.PIPE_BLOCK.get().asItem());
						tabData.accept(UniversalTechnologiesModBlocks.TANK_PUMP.get().asItem());
						tabData.accept(UniversalTechnologiesModItems.LEVEL_TESTER.get());
						tabData.accept(UniversalTechnologiesModBlocks.LIQUID_DISPENSER.get().asItem());
					}).build());
}
