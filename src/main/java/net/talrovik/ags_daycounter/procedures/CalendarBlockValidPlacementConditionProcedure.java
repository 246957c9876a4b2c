/*
 * Reports whether the calendar block may be placed, which holds exactly when BLOCK_ENABLED is set
 * in config.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;

public class CalendarBlockValidPlacementConditionProcedure {
	public static boolean execute() {
		if (ConfigConfiguration.BLOCK_ENABLED.get() == true) {
			return true;
		}
		return false;
	}
}
