// Stand-in for Minecraft 1.21.1's sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
