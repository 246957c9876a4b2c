/*
 * Writes a JSON config claiming version 4.0 into a fresh game directory before the mod loads, then
 * checks that loading rewrote the file as version 5.1 and read the rewritten values into the
 * static fields, with the calendar item id standing for a value the old file lacked.
 */
package net.talrovik.ags_daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.neoforged.fml.ModLoader;

class ConfigVersionTest {
	@TempDir
	Path gameDir;

	@Test
	void aConfigOfAnotherVersionIsRewrittenAndLoaded() throws Exception {
		Path config = gameDir.resolve("config/daycounter_5.1.json");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "{\"Day Counter Config\": {\"Config Version\": {\"Config Version\": \"4.0\"}}}");
		ModLoader.load(gameDir);
		assertTrue(Files.readString(config).contains("\"Config Version\": \"5.1\""));
		assertEquals("5.1", AgsDayCounterModVariables.config_version);
		assertEquals("ags_day_counter:calendar_item", AgsDayCounterModVariables.ConfigCalendarItem);
	}
}
