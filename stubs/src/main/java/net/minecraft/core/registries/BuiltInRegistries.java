// Stand-in for Minecraft's BuiltInRegistries: the game's registries of blocks, items and creative tabs.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(null);
	public static final Registry<Item> ITEM = new Registry<>("minecraft:air");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(null);
}
