/*
 * An item with default properties whose right-click runs CalendarItemRightclickedProcedure with
 * the level and player and reports SUCCESS whatever the procedure did.
 */
package net.talrovik.ags_daycounter.item;

import net.talrovik.ags_daycounter.procedures.CalendarItemRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class CalendarItem extends Item {
	public CalendarItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		CalendarItemRightclickedProcedure.execute(world, entity);
		return InteractionResult.SUCCESS;
	}
}
