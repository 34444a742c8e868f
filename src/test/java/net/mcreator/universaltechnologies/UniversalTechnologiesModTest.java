/*
 * Checks, after game loading, that each of the six blocks is registered under the mod's namespace
 * together with a block item and a block entity type of the same id. It also checks the tester
 * item, the menu and the creative tab by id, and the tab's icon and item order. Main.load is
 * called once before all tests, and every lookup here relies on it having loaded the mod.
 */
package net.mcreator.universaltechnologies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModItems;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModMenus;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModTabs;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UniversalTechnologiesModTest {
	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("universal_technologies", path);
	}

	@Test
	void loadingRegistersEveryEntryUnderTheModId() {
		// The six blocks. The test expects one id shared across the block, item and block entity
		// type registries, so renaming a block means renaming all three.
		for (DeferredBlock<?> block : List.of(UniversalTechnologiesModBlocks.WIRE_BLOCK, UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL,
				UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL, UniversalTechnologiesModBlocks.PIPE_BLOCK, UniversalTechnologiesModBlocks.TANK_PUMP,
				UniversalTechnologiesModBlocks.LIQUID_DISPENSER)) {
			assertEquals("universal_technologies", block.getId().getNamespace());
			assertSame(block.get(), BuiltInRegistries.BLOCK.get(block.getId()));
			// Identity check: the block's own item must be the object registered under the block's
			// id.
			assertSame(block.get().asItem(), BuiltInRegistries.ITEM.get(block.getId()), "block item named after its block");
			// Only checks that a type exists, not which block entity class it creates.
			assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(block.getId()));
		}
		assertSame(UniversalTechnologiesModItems.LEVEL_TESTER.get(), BuiltInRegistries.ITEM.get(id("level_tester")));
		assertSame(UniversalTechnologiesModMenus.LIQUIDS_GUI.get(), BuiltInRegistries.MENU.get(id("liquids_gui")));
		assertSame(UniversalTechnologiesModTabs.UNIVERSAL_TECH_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(id("universal_tech_tab")));
	}

	@Test
	void creativeTabShowsTheWireBlockAndSevenItemsInOrder() {
		CreativeModeTab tab = UniversalTechnologiesModTabs.UNIVERSAL_TECH_TAB.get();
		// buildContents must run before getDisplayItems, which is empty until then.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		// The tab icon must be the wire block's item.
		assertSame(UniversalTechnologiesModItems.WIRE_BLOCK.get(), tab.getIconItem().getItem());
		// Order matters and the lists must match exactly. The level tester sits between the tank
		// pump and the liquid dispenser, and no other item may appear in the tab.
		assertEquals(List.of(UniversalTechnologiesModItems.WIRE_BLOCK, UniversalTechnologiesModItems.WOODEN_LIQUIDS_BARREL,
				UniversalTechnologiesModItems.METAL_LIQUIDS_BARREL, UniversalTechnologiesModItems.PIPE_BLOCK, UniversalTechnologiesModItems.TANK_PUMP,
				UniversalTechnologiesModItems.LEVEL_TESTER, UniversalTechnologiesModItems.LIQUID_DISPENSER).stream().map(DeferredItem::get).toList(),
				tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}
}
