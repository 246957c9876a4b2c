/*
 * Counts one elapsed day when run from a command. Each player present has DataPlayerDays raised by
 * one, and the world's DataServerDays goes up by one. The calendar date then advances a day and
 * the day display is refreshed.
 */
package net.talrovik.ags_daycounter.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DayCountingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// only counts a day when the command is given the expected key value
		if (DoubleArgumentType.getDouble(arguments, "secret") == 961) {
			// The player list is copied into a new list before iterating, and each player's
			// variables are synced right after that player's change.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				{
					AgsDayCounterModVariables.PlayerVariables _vars = entityiterator.getData(AgsDayCounterModVariables.PLAYER_VARIABLES);
					_vars.DataPlayerDays = entityiterator.getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays + 1;
					_vars.syncPlayerVariables(entityiterator);
				}
			}
			AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays = AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays + 1;
			AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
			// The date step follows the server-day increment, so both counters move together.
			DateSystemProcedure.execute(world);
			RefreshDaysProcedure.execute(world, x, y, z, entity);
		}
	}
}
