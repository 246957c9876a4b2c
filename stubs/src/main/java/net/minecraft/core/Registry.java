// Stand-in for Minecraft's Registry: ids to entries, with a default entry for unknown ids where the
// real registry is a defaulted one (items).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
	private final ResourceLocation defaultId;

	public Registry(String defaultId) {
		this.defaultId = defaultId == null ? null : new ResourceLocation(defaultId);
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		if (entries.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration " + id);
		return value;
	}

	public T get(ResourceLocation id) {
		T value = entries.get(id);
		return value != null || defaultId == null ? value : entries.get(defaultId);
	}

	public T getValue(ResourceLocation id) {
		return get(id);
	}

	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceLocation, T> entry : entries.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		return defaultId;
	}
}
