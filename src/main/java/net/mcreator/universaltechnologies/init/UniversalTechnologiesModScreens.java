/*
 * Binds the liquids menu type to its screen on the client, so the client shows LiquidsGUIScreen
 * whenever the server opens that menu.
 */
package net.mcreator.universaltechnologies.init;

import net.mcreator.universaltechnologies.client.gui.LiquidsGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Limited to Dist.CLIENT so that a dedicated server never loads the screen classes.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class UniversalTechnologiesModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(UniversalTechnologiesModMenus.LIQUIDS_GUI.get(), LiquidsGUIScreen::new);
	}
}
