// Stand-in for Minecraft's LevelReader: a level that can be read, as a block's placement check gets it.
package net.minecraft.world.level;

public interface LevelReader {
}
