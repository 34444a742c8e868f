package net.mcreator.universaltechnologies;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlockEntities;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModItems;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModMenus;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("universal_technologies")
public class UniversalTechnologiesMod {
	/**
	 * The game constructs this with the mod bus. Each register binds its holders when the game
	 * fires RegisterEvent for its registry on that bus.
	 */
	public UniversalTechnologiesMod(IEventBus modEventBus) {
		UniversalTechnologiesModBlocks.REGISTRY.register(modEventBus);
		UniversalTechnologiesModBlockEntities.REGISTRY.register(modEventBus);
		UniversalTechnologiesModItems.REGISTRY.register(modEventBus);
		UniversalTechnologiesModTabs.REGISTRY.register(modEventBus);
		UniversalTechnologiesModMenus.REGISTRY.register(modEventBus);
	}
}
