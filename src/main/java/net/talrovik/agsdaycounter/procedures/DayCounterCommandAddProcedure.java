/*
 * Adds the command's day argument to the entity's Days, syncs the change, reports the new total in
 * chat and then checks advancements. For example, Days 7 with a day argument of 3 becomes 10. The
 * message shows $newday$ as 10 and $day$ as 3, and the tenth-day threshold is then reached.
 */
package net.talrovik.agsdaycounter.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DayCounterCommandAddProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Computed from the fallback PlayerVariables when the capability is absent. A negative
		// argument lowers the count.
		double NewDays = entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days
				+ DoubleArgumentType.getDouble(arguments, "day");
		// Only a present capability is updated and synced. Without one, Days stays unchanged, but
		// the message below is still sent.
		entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Days = NewDays;
			capability.syncPlayerVariables(entity);
		});
		// $newday$ is read back from the capability after the update. $player$ is replaced with
		// the display name before $day$, so a $day$ token inside a name would also be substituted.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					Component.m_237113_(AgsDayCounterModVariables.text_cmd_add_player
							.replace("$newday$",
									new DecimalFormat("##")
											.format(entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days))
							.replace("$player$", entity.m_5446_().getString()).replace("$day$", new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "day")))),
					false);
		// Runs after the update, so a threshold crossed by this command is handled at once.
		AdvancementGiverProcedure.execute(entity);
	}
}
