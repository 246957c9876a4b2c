/*
 * Handles right-clicking with the calendar item. If the feature is enabled, it sends
 * text_chat_show_day to the player, with $day$ filled from either the player's own Days or the
 * world's ServerDays, as chosen by which_day. Otherwise it hands off to
 * FeatureDisabledAlertProcedure.
 */
package net.talrovik.agsdaycounter.procedures;

import java.text.DecimalFormat;

import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CalendarItemRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (AgsDayCounterModVariables.enable_right_click_calendar_item == true) {
			// which_day is compared exactly and case-sensitively. Any value other than "player" or
			// "server" sends nothing.
			if (AgsDayCounterModVariables.which_day.equals("player")) {
				// Sent only when m_5776_ on the player's level returns false. DecimalFormat("##")
				// keeps no fraction digits and rounds half-even, so 12.5 shows as 12 and 13.5 as
				// 14.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							Component.m_237113_(AgsDayCounterModVariables.text_chat_show_day.replace("$day$", new DecimalFormat("##")
									.format(entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days))),
							false);
			} else {
				if (AgsDayCounterModVariables.which_day.equals("server")) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(AgsDayCounterModVariables.text_chat_show_day.replace("$day$", new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).ServerDays)))),
								false);
				}
			}
		} else {
			// Unlike the block handler, the item text gets no $weekday$ substitution.
			FeatureDisabledAlertProcedure.execute(entity);
		}
	}
}
