/*
 * Rebuilds the world's date from scratch. It copies the elapsed server-day count into the static
 * DataDateSyncDays counter and resets year, month and day to the configured start date. It then
 * replays one calendar day per counted server day, using the same rollover rules as
 * DateSystemProcedure. When the counter reaches zero, it refreshes the day display and sends the
 * entity a synced message. The x, y and z values are only passed on to RefreshDaysProcedure.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DateSystemSynchronizeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The counter is a static field rather than world data, so it is shared by every call. If
		// DataServerDays is zero or negative, the loop below never runs, and neither the refresh
		// nor the message happens.
		AgsDayCounterModVariables.DataDateSyncDays = AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays;
		// The start date is written before the replay, so repeated syncs give the same result
		// instead of stacking days on top of the current date.
		AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear = ConfigConfiguration.DATE_SYSTEM_YEAR.get();
		AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth = ConfigConfiguration.DATE_SYSTEM_MONTH.get();
		AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = ConfigConfiguration.DATE_SYSTEM_DAY.get();
		AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		while (AgsDayCounterModVariables.DataDateSyncDays > 0) {
			// Each branch consumes one day, as one daily step of DateSystemProcedure does. Example:
			// starting at day 1, month 1 with 3 server days ends at day 4.
			if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay <= 29) {
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay + 1);
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.DataDateSyncDays--;
			} else if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth <= 11) {
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth + 1);
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = 1;
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.DataDateSyncDays--;
			} else if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth >= 12 && AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay >= 30) {
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear + 1);
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth = 1;
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = 1;
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				AgsDayCounterModVariables.DataDateSyncDays--;
			}
			// This check sits inside the loop, so it fires on the iteration that uses up the last
			// day; for example, it fires after three steps when DataServerDays is 3.
			if (AgsDayCounterModVariables.DataDateSyncDays == 0) {
				RefreshDaysProcedure.execute(world, x, y, z, entity);
				AgsDayCounterModVariables.sentValue = ConfigConfiguration.TEXTS_SYNCED.get();
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((SwapValuesProcedure.execute(world, entity))), false);
			}
		}
	}
}
