// Stand-in for Minecraft's Commands: the server's command dispatcher; a command that fails is an error to
// its source and to the log.
package net.minecraft.commands;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * The dispatcher starts empty, with no vanilla commands, only those that mods register.
	 */
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			// The real Commands sends syntax errors to the source without logging them.
			LOGGER.error(e.getMessage());
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			LOGGER.error("Command '{}' failed", command, e);
			// The real Commands uses a translated message here.
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}
}
