// Stand-in for NeoForge's ModContainer: a loaded mod, its event bus and its registered configs.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	public final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
	private final String modId;
	private final IEventBus eventBus;

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		// Only stored here; ModLoader later loads each from the config folder.
		configs.put(type, spec);
	}
}
