/*
 * Loads the mod once into its own temporary game directory and checks what start-up leaves behind:
 * registry entries reachable by id, the creative tab with the block item then the item, the JSON,
 * HUD variable and TOML config files, and JSON values loaded with colour tokens converted. A
 * second test saves days and a date, stops the server and checks that a server started afterwards
 * reads them back.
 */
package net.talrovik.ags_daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.talrovik.ags_daycounter.init.AgsDayCounterModBlocks;
import net.talrovik.ags_daycounter.init.AgsDayCounterModItems;
import net.talrovik.ags_daycounter.init.AgsDayCounterModTabs;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

class StartTest {
	@TempDir
	static Path gameDir;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load(gameDir);
	}

	@Test
	void startRegistersTheModAndWritesAndLoadsItsConfig() throws Exception {
		assertEquals(AgsDayCounterModBlocks.CALENDAR.get(), BuiltInRegistries.BLOCK.get(new ResourceLocation("ags_day_counter:calendar")));
		assertEquals(AgsDayCounterModItems.CALENDAR_ITEM.get(), BuiltInRegistries.ITEM.get(new ResourceLocation("ags_day_counter:calendar_item")));
		assertEquals("Day Counter", AgsDayCounterModTabs.DAY_COUNTER_CREATIVE_TAB.get().getDisplayName().getString());
		// The tab must list exactly these two items, in this order.
		assertEquals(List.of(AgsDayCounterModItems.CALENDAR.get(), AgsDayCounterModItems.CALENDAR_ITEM.get()),
				AgsDayCounterModTabs.DAY_COUNTER_CREATIVE_TAB.get().getDisplayItems().stream().map(stack -> stack.getItem()).toList());
		assertTrue(Files.readString(gameDir.resolve("config/daycounter_5.1.json")).contains("\"Config Version\": \"5.1\""));
		assertTrue(Files.readString(gameDir.resolve("config/Hud Texts/variables/day_counter.txt")).contains("\"Player days\": \"$player_days$\""));
		assertTrue(Files.exists(gameDir.resolve("config/ags_day_counter-common.toml")));
		// The JSON's $x$ colour tokens are loaded as § codes.
		assertEquals("§6§l[§b§lDay Counter§6§l] §fThis feature is §c§ldisabled §fin the config!", AgsDayCounterModVariables.text_feature_disabled);
		// The default JSON config counts the server's days.
		assertEquals("server", AgsDayCounterModVariables.which_day);
	}

	@Test
	void daysAndDateSurviveARestart() throws Exception {
		MinecraftServer server = new MinecraftServer("Steve");
		ServerPlayer steve = server.getPlayer("Steve");
		steve.getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays = 7;
		AgsDayCounterModVariables.WorldVariables world = AgsDayCounterModVariables.WorldVariables.get(server.overworld());
		// A new world's date starts at the config's default day of 1.
		assertEquals(1, world.DataDateSystemDay);
		world.DataServerDays = 4;
		world.DataDateSystemMonth = 3;
		// Marks the saved data dirty so stopping the server writes it; the player attachment is
		// saved with the player without this.
		world.syncData(server.overworld());
		server.stop();

		MinecraftServer restarted = new MinecraftServer("Steve");
		assertEquals(7, restarted.getPlayer("Steve").getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays);
		AgsDayCounterModVariables.WorldVariables loaded = AgsDayCounterModVariables.WorldVariables.get(restarted.overworld());
		// Day and year keep the values the world was created with, and the changed month and
		// server days come back as set.
		assertEquals(List.of(4.0, 1.0, 3.0, 2000.0), List.of(loaded.DataServerDays, loaded.DataDateSystemDay, loaded.DataDateSystemMonth, loaded.DataDateSystemYear));
	}
}
