// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection and advancements.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		displayClientMessage(message, overlay);
	}

	public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Source, volume and pitch are ignored; only the sound id is shown.
		receive("sound", sound.location().toString());
	}

	public CommandSourceStack createCommandSourceStack() {
		// Always permission level 4 here; Minecraft takes the player's op level.
		return new CommandSourceStack(CommandSource.NULL, new Vec3(getX(), getY(), getZ()), Vec2.ZERO, (ServerLevel) level(), 4, getScoreboardName(), getDisplayName(), server, this);
	}
}
