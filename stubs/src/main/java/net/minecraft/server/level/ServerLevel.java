// Stand-in for Minecraft's ServerLevel: the host's one overworld, its players, day time and saved data.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess() {
	};
	private final DimensionDataStorage dataStorage;
	public long dayTime;

	public ServerLevel(MinecraftServer server, Path dataFolder, long dayTime) {
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder, registryAccess);
		this.dayTime = dayTime;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		return players;
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	@Override
	public ResourceKey<Level> dimension() {
		// Fixed to the overworld here; a real ServerLevel reports the dimension it was created
		// for.
		return OVERWORLD;
	}

	@Override
	public long getDayTime() {
		return dayTime;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}
}
