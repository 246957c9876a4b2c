// Stand-in for Minecraft's DimensionDataStorage: a level's saved data, read from and written to
// <world>/data/<name>.json.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private static final Gson GSON = new Gson();
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path dataFolder;
	private final HolderLookup.Provider registries;

	public DimensionDataStorage(Path dataFolder, HolderLookup.Provider registries) {
		this.dataFolder = dataFolder;
		this.registries = registries;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			// Data is kept as JSON in <name>.json, while Minecraft writes compressed NBT to
			// <name>.dat.
			Path file = dataFolder.resolve(key + ".json");
			try {
				return Files.exists(file) ? factory.deserializer().apply(GSON.fromJson(Files.readString(file), CompoundTag.class), registries) : factory.constructor().get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public void save() throws IOException {
		Files.createDirectories(dataFolder);
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			if (entry.getValue().isDirty()) {
				Files.writeString(dataFolder.resolve(entry.getKey() + ".json"), GSON.toJson(entry.getValue().save(new CompoundTag(), registries)));
				entry.getValue().setDirty(false);
			}
		}
	}
}
