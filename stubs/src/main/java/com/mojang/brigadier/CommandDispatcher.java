// Stand-in for brigadier's CommandDispatcher: holds the registered command trees and runs an input line
// word by word through them.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> children = roots;
		ArgumentBuilder<S, ?> node = null;
		// Unlike brigadier, no argument here can contain a space.
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			// The first child that accepts the word wins; brigadier tries every matching child and
			// keeps the best parse.
			for (ArgumentBuilder<S, ?> child : children) {
				if (child.accepts(word, arguments)) {
					next = child;
					break;
				}
			}
			if (next == null)
				throw new CommandSyntaxException((node == null ? "Unknown command: " : "Incorrect argument for command: ") + input);
			node = next;
			children = next.getArguments();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
