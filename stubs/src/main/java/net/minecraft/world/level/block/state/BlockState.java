// Stand-in for Minecraft's BlockState: a block in one of its states.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
}
