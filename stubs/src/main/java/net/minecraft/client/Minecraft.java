// Stand-in for Minecraft 1.21.1's client: the screen it shows.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public Screen screen;

	public static Minecraft getInstance() {
		return instance;
	}
}
