/*
 * Handles use of the calendar item: when the item is enabled in config it sends the player a chat
 * message built from the configured CSD text, and otherwise it hands off to the disabled-feature
 * alert.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CalendarItemRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (ConfigConfiguration.ITEM_ENABLED.get() == true) {
			// The shared sentValue is set before SwapValuesProcedure builds the message, and the
			// message is sent only on the server side.
			AgsDayCounterModVariables.sentValue = ConfigConfiguration.TEXTS_CSD_TEXT.get();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((SwapValuesProcedure.execute(world, entity))), false);
		} else {
			FeatureDisabledAlertProcedure.execute(world, entity);
		}
	}
}
