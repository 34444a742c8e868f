// Stand-in for Minecraft 1.21.1's Component: text shown to players. No language is loaded, so a
// translatable component reads as its key.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		return () -> key;
	}
}
