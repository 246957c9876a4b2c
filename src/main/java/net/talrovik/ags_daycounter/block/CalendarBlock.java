/*
 * A block with default properties that hands its two decisions to procedures: whether it may
 * stand, asked without the state, level or position, and what a right-click does, given only the
 * level and player.
 */
package net.talrovik.ags_daycounter.block;

import net.talrovik.ags_daycounter.procedures.CalendarBlockValidPlacementConditionProcedure;
import net.talrovik.ags_daycounter.procedures.CalendarOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CalendarBlock extends Block {
	public CalendarBlock() {
		super(Block.Properties.of());
	}

	@Override
	public boolean canSurvive(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// The position is not passed, so the answer is the same for every spot; CalendarTest shows
		// it turn to "may not stand" once the config's BLOCK_ENABLED is set false.
		return CalendarBlockValidPlacementConditionProcedure.execute();
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		CalendarOnBlockRightClickedProcedure.execute(world, entity);
		// SUCCESS comes back even when the procedure only posts the feature-disabled alert, so
		// every click on the block is consumed.
		return InteractionResult.SUCCESS;
	}
}
