// Stand-in for Minecraft 1.21.1's RandomSource, handed to block ticks; nothing here draws from it.
package net.minecraft.util;

public interface RandomSource {
	static RandomSource create() {
		return new RandomSource() {
		};
	}
}
