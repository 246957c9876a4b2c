// Stand-in for Minecraft's CommandSourceStack: where, in which level and as which entity a command runs.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, @Nullable Entity entity) {
		// The source, rotation, permission level, names and server are dropped, while the real
		// stack keeps them, for example for permission checks.
		this(position, level, entity, false);
	}

	private CommandSourceStack(Vec3 position, ServerLevel level, Entity entity, boolean silent) {
		this.position = position;
		this.level = level;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(position, level, entity, true);
	}

	public ServerLevel getLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public void sendFailure(Component message) {
		if (silent)
			return;
		if (entity instanceof Player player)
			player.receive("error", message.getString());
		else
			MinecraftServer.show("error: " + message.getString());
	}
}
