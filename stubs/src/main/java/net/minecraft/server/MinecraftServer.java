// Stand-in for Minecraft's integrated server: one overworld in one process with the players named at
// start; it ticks the day time, runs commands, holds the scoreboard and advancements, saves the world to
// <game dir>/world and reads it back, and shows (prints) whatever reaches a player.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MinecraftServer {
	public static final List<String> SHOWN = new ArrayList<>();
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final Path worldDir = FMLPaths.GAMEDIR.get().resolve("world");
	private final Scoreboard scoreboard = new Scoreboard();
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager(ModLoader.MOD_ROOTS);
	private final ServerLevel level;

	private record LevelData(long dayTime, Map<String, Map<String, Integer>> scores) {
	}

	private record PlayerData(Map<String, CompoundTag> attachments, List<String> advancements) {
	}

	public static void show(String line) {
		SHOWN.add(line);
		System.out.println(line);
	}

	@SuppressWarnings("unchecked")
	public MinecraftServer(String... playerNames) throws IOException {
		LevelData savedLevel = read(worldDir.resolve("level.json"), LevelData.class);
		level = new ServerLevel(this, worldDir.resolve("data"), savedLevel == null ? 0 : savedLevel.dayTime());
		// Only the score maps are saved, so each objective comes back as a dummy INTEGER one
		// titled with its name, while Minecraft also saves criteria, display name and render type.
		if (savedLevel != null)
			savedLevel.scores().forEach((name, scores) -> scoreboard
					.addObjective(name, ObjectiveCriteria.DUMMY, Component.literal(name), ObjectiveCriteria.RenderType.INTEGER, true, null).scores.putAll(scores));
		ModLoader.GAME_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		for (String name : playerNames) {
			ServerPlayer player = new ServerPlayer(this, level, name);
			PlayerData saved = read(playerFile(name), PlayerData.class);
			if (saved != null) {
				saved.attachments().forEach((id, tag) -> {
					AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(new ResourceLocation(id));
					Object data = type.create();
					((INBTSerializable<CompoundTag>) data).deserializeNBT(level.registryAccess(), tag);
					player.attachments.put(type, data);
				});
				for (String id : saved.advancements()) {
					AdvancementHolder holder = advancements.get(new ResourceLocation(id));
					holder.criteria().forEach(player.getAdvancements().getOrStartProgress(holder)::grantProgress);
				}
			}
			level.players().add(player);
		}
	}

	public ServerLevel overworld() {
		return level;
	}

	public ServerPlayer getPlayer(String name) {
		for (ServerPlayer player : level.players())
			if (player.getScoreboardName().equals(name))
				return player;
		return null;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.dayTime++;
			// Only Post fires here, while NeoForge also posts LevelTickEvent.Pre before each level
			// tick.
			ModLoader.GAME_BUS.post(new LevelTickEvent.Post(level));
		}
	}

	@SuppressWarnings("unchecked")
	public void stop() throws IOException {
		level.getDataStorage().save();
		Map<String, Map<String, Integer>> scores = new LinkedHashMap<>();
		scoreboard.objectives.forEach((name, objective) -> scores.put(name, objective.scores));
		write(worldDir.resolve("level.json"), new LevelData(level.dayTime, scores));
		for (ServerPlayer player : level.players()) {
			Map<String, CompoundTag> attachments = new LinkedHashMap<>();
			// Every attachment is written through INBTSerializable, while NeoForge saves only
			// attachment types built with a serializer.
			player.attachments.forEach((type, data) -> attachments.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(),
					((INBTSerializable<CompoundTag>) data).serializeNBT(level.registryAccess())));
			// Only finished advancements are saved, by id, so criteria granted toward unfinished
			// ones are lost, while Minecraft's advancement file keeps each criterion.
			List<String> done = new ArrayList<>();
			player.getAdvancements().progress.forEach((holder, progress) -> {
				if (progress.isDone())
					done.add(holder.id().toString());
			});
			write(playerFile(player.getScoreboardName()), new PlayerData(attachments, done));
		}
	}

	private Path playerFile(String name) {
		return worldDir.resolve("playerdata").resolve(name + ".json");
	}

	private static <T> T read(Path file, Class<T> type) throws IOException {
		return Files.exists(file) ? GSON.fromJson(Files.readString(file), type) : null;
	}

	private static void write(Path file, Object data) throws IOException {
		Files.createDirectories(file.getParent());
		Files.writeString(file, GSON.toJson(data));
	}
}
