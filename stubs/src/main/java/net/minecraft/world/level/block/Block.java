// Stand-in for Minecraft's Block: a block type, where it may stand and what a right-click on it does.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
	/**
	 * Properties are ignored, so hardness, sound and the like are not kept.
	 */
	public Block(Properties properties) {
	}

	public BlockState defaultBlockState() {
		return new BlockState(this);
	}

	@Override
	public Item asItem() {
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}

	public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		public static Properties of() {
			return new Properties();
		}
	}
}
