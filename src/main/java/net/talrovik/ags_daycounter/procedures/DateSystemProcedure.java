/*
 * Advances the world's stored date by one day on a calendar of twelve 30-day months, syncing the
 * world data after each field it changes. At most one branch runs per call, and when no condition
 * matches, the date is left unchanged.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DateSystemProcedure {
	public static void execute(LevelAccessor world) {
		// Days 1 to 29 simply step forward, so day 30 is the last day any month reaches.
		if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay <= 29) {
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay + 1);
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		} else if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth <= 11) {
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth + 1);
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = 1;
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		} else if (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth >= 12 && AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay >= 30) {
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear = (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear + 1);
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth = 1;
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
			AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay = 1;
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
		}
	}
}
