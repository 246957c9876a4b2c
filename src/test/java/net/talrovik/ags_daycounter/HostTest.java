package net.talrovik.ags_daycounter;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once into the stand-in host and starts a new world with Steve and Alex for each test;
 * config values a test sets are read back from the file after it.
 */
abstract class HostTest {
	@TempDir
	static Path gameDir;
	MinecraftServer server;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load(gameDir);
	}

	@BeforeEach
	void start() throws Exception {
		server = new MinecraftServer("Steve", "Alex");
	}

	@AfterEach
	void reloadConfig() throws Exception {
		ConfigConfiguration.SPEC.load(gameDir.resolve("config/ags_day_counter-common.toml"));
	}

	/** Runs console lines and returns what they showed. */
	List<String> run(String... lines) {
		return shown(() -> {
			for (String line : lines)
				Main.handle(server, line);
		});
	}

	static List<String> shown(Runnable action) {
		MinecraftServer.SHOWN.clear();
		action.run();
		return new ArrayList<>(MinecraftServer.SHOWN);
	}
}
