/*
 * Mod entry point built by the loader with the mod's event bus and container. The constructor
 * hands the block, item, creative tab and attachment-type deferred registers to that bus so their
 * entries are created when registration runs. It then registers the common config spec, which the
 * loader writes as the ags_day_counter-common.toml file that StartTest looks for.
 */
package net.talrovik.ags_daycounter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.init.AgsDayCounterModBlocks;
import net.talrovik.ags_daycounter.init.AgsDayCounterModItems;
import net.talrovik.ags_daycounter.init.AgsDayCounterModTabs;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(AgsDayCounterMod.MODID)
public class AgsDayCounterMod {
	public static final Logger LOGGER = LogManager.getLogger(AgsDayCounterMod.class);
	/**
	 * The namespace of every registered id; AgsDayCounterModItems repeats it as a literal, so a
	 * change here must be made there too.
	 */
	public static final String MODID = "ags_day_counter";

	public AgsDayCounterMod(IEventBus modEventBus, ModContainer modContainer) {
		AgsDayCounterModBlocks.REGISTRY.register(modEventBus);
		AgsDayCounterModItems.REGISTRY.register(modEventBus);
		AgsDayCounterModTabs.REGISTRY.register(modEventBus);
		AgsDayCounterModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, ConfigConfiguration.SPEC);
	}
}
