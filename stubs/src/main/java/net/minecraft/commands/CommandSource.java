// Stand-in for Minecraft's CommandSource: who gets a command's output; NULL takes none.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
