/*
 * Fills the placeholder markers in the shared text AgsDayCounterModVariables.sentValue with the
 * world date, the server day count and the given player's day count, and returns the result.
 */
package net.talrovik.ags_daycounter.procedures;

import java.text.DecimalFormat;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SwapValuesProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity returns an empty string without reading the shared text.
		if (entity == null)
			return "";
		String GotText = "";
		String FormatedText = "";
		GotText = AgsDayCounterModVariables.sentValue;
		// The "##" pattern prints each value as a whole number with no grouping, so 12.0 becomes
		// "12".
		FormatedText = GotText.replace("%date_day%", new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay)))
				.replace("%date_month%", new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth)))
				.replace("%date_year%", new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear)))
				.replace("%server_days%", new DecimalFormat("##").format((AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays))).replace("%player_days%",
						new DecimalFormat("##").format((entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays));
		return FormatedText;
	}
}
