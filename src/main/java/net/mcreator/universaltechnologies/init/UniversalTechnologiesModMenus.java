/*
 * Registers the single menu type that backs the liquids GUI.
 */
package net.mcreator.universaltechnologies.init;

import net.mcreator.universaltechnologies.world.inventory.LiquidsGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UniversalTechnologiesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "universal_technologies");
	/**
	 * IMenuTypeExtension.create passes the client-side constructor the extra buffer that the
	 * server writes when it opens the menu. LiquidsGUIMenu::new must therefore take a window id,
	 * the player inventory and that buffer.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<LiquidsGUIMenu>> LIQUIDS_GUI = REGISTRY.register("liquids_gui", () -> IMenuTypeExtension.create(LiquidsGUIMenu::new));
}
