// Stand-in for Minecraft's ServerAdvancementManager: the advancements read from data/<namespace>/advancement/*.json.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public ServerAdvancementManager(Iterable<Path> roots) throws IOException {
		for (Path root : roots) {
			Path data = root.resolve("data");
			if (!Files.isDirectory(data))
				continue;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path relative = data.relativize(file);
					// Files in subfolders of advancement/ are skipped here, though Minecraft loads
					// them under ids such as story/root.
					if (relative.getNameCount() != 3 || !relative.getName(1).toString().equals("advancement") || !file.toString().endsWith(".json"))
						continue;
					String name = relative.getName(2).toString();
					ResourceLocation id = new ResourceLocation(relative.getName(0) + ":" + name.substring(0, name.length() - 5));
					JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
					// Minecraft accepts advancements without display; here they throw.
					String title = Component.Serializer.fromJson(json.getAsJsonObject("display").get("title").toString(), null).getString();
					advancements.put(id, new AdvancementHolder(id, title, new ArrayList<>(json.getAsJsonObject("criteria").keySet())));
				}
			}
		}
	}

	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}
}
