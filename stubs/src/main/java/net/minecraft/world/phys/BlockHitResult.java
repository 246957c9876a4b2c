// Stand-in for Minecraft's BlockHitResult: where a click hit a block (the host's clicks carry none).
package net.minecraft.world.phys;

public class BlockHitResult {
}
