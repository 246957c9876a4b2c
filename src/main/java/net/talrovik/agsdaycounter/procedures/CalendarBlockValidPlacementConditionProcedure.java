/*
 * Reports whether the calendar block may be placed by returning the current enable_calendar_block
 * flag, so a change to that flag applies to the next check.
 */
package net.talrovik.agsdaycounter.procedures;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;

public class CalendarBlockValidPlacementConditionProcedure {
	public static boolean execute() {
		if (AgsDayCounterModVariables.enable_calendar_block == true) {
			return true;
		} else {
			return false;
		}
	}
}
