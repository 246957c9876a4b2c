/*
 * Handles right-clicking the calendar block the same way as the calendar item, with two
 * differences. The chat text also has $weekday$ replaced by weekday_current from the world
 * variables. The gate is enable_calendar_block, the same flag the placement check reads.
 */
package net.talrovik.agsdaycounter.procedures;

import java.text.DecimalFormat;

import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CalendarOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (AgsDayCounterModVariables.enable_calendar_block == true) {
			if (AgsDayCounterModVariables.which_day.equals("player")) {
				// $weekday$ is replaced before $day$, so a $day$ token inside weekday_current
				// would also be filled with the day number.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(AgsDayCounterModVariables.text_chat_show_day.replace("$weekday$", AgsDayCounterModVariables.WorldVariables.get(world).weekday_current).replace("$day$",
							new DecimalFormat("##").format(entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days))), false);
			} else {
				// In server mode, both the weekday and the day count come from the WorldVariables
				// of the clicked world.
				if (AgsDayCounterModVariables.which_day.equals("server")) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(AgsDayCounterModVariables.text_chat_show_day.replace("$weekday$", AgsDayCounterModVariables.WorldVariables.get(world).weekday_current).replace("$day$",
								new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).ServerDays)))), false);
				}
			}
		} else {
			FeatureDisabledAlertProcedure.execute(entity);
		}
	}
}
