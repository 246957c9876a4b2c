/*
 * Builds the daycounter command tree each time commands are registered. The add, set and count
 * branches pass the whole CommandContext on, so their procedures read the double argument from it,
 * while sync takes no argument and gets no context. No branch declares a requirement, so who may
 * run each one is decided past this tree.
 */
package net.talrovik.ags_daycounter.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.talrovik.ags_daycounter.procedures.DateSystemSynchronizeProcedure;
import net.talrovik.ags_daycounter.procedures.DayCounterCommandAddProcedure;
import net.talrovik.ags_daycounter.procedures.DayCounterCommandSetProcedure;
import net.talrovik.ags_daycounter.procedures.DayCountingProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /daycounter add|set <day>, /daycounter sync and /daycounter count <secret>, each run with the
 * source's level, position and entity.
 */
@EventBusSubscriber
public class DayCounterCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("daycounter")
				.then(Commands.literal("add").then(Commands.argument("day", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Vec3 pos = arguments.getSource().getPosition();
					// getEntity() is null when the source is the console or a command block, and
					// that value goes to the procedure as it is.
					DayCounterCommandAddProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
					// Brigadier takes this as the command's result, so every branch reports 0
					// whatever the procedure did.
					return 0;
				})))
				.then(Commands.literal("set").then(Commands.argument("day", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Vec3 pos = arguments.getSource().getPosition();
					DayCounterCommandSetProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
					return 0;
				})))
				.then(Commands.literal("sync").executes(arguments -> {
					Vec3 pos = arguments.getSource().getPosition();
					DateSystemSynchronizeProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments.getSource().getEntity());
					return 0;
				}))
				.then(Commands.literal("count").then(Commands.argument("secret", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Vec3 pos = arguments.getSource().getPosition();
					DayCountingProcedure.execute(arguments.getSource().getLevel(), pos.x(), pos.y(), pos.z(), arguments, arguments.getSource().getEntity());
					return 0;
				}))));
	}
}
