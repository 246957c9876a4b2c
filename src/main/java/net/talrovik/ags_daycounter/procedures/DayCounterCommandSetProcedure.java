/*
 * Overwrites the entity's stored day count with the command's "day" argument, flags it for
 * syncing, then runs RefreshDaysProcedure on the new value. A server player also gets the
 * configured set message, filled with the stored count, their display name and the argument.
 */
package net.talrovik.ags_daycounter.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DayCounterCommandSetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			AgsDayCounterModVariables.PlayerVariables _vars = entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES);
			// The old count is discarded, not added to; markSyncDirty then flags the change for
			// syncing.
			_vars.DataPlayerDays = DoubleArgumentType.getDouble(arguments, "day");
			_vars.markSyncDirty();
		}
		RefreshDaysProcedure.execute(world, x, y, z, entity);
		if (entity instanceof ServerPlayer _player) {
			// Both %newday% and %day% are formatted with DecimalFormat("##"), so fractions round
			// half-even, for example 7.5 to "8".
			_player.sendSystemMessage(Component.literal((((ConfigConfiguration.TEXTS_COMM_SET_P.get().replace("%newday%", new DecimalFormat("##").format(entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays))).replace("%player%", (entity.getDisplayName().getString()))).replace("%day%", new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "day"))))), false);
		}
	}
}
