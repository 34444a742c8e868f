/*
 * Draws the client side of LiquidsGUIMenu. renderBg copies the whole liquids_gui texture at the
 * panel's top-left corner, and AbstractContainerScreen draws the slots and items over it.
 */
package net.mcreator.universaltechnologies.client.gui;

import net.mcreator.universaltechnologies.world.inventory.LiquidsGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class LiquidsGUIScreen extends AbstractContainerScreen<LiquidsGUIMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("universal_technologies:textures/screens/liquids_gui.png");

	/**
	 * The title and inventory label are drawn by AbstractContainerScreen over the background.
	 */
	public LiquidsGUIScreen(LiquidsGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// 176 by 166 pixels. AbstractContainerScreen centres the panel with these sizes, and the
		// menu's slot coordinates are offsets inside it.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The source size equals the drawn size, so the texture is drawn 1:1 starting at its pixel
		// 0,0.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
