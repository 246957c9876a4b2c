// Stand-in for NeoForge's mod loader: finds each jar or folder on the class path that holds
// META-INF/neoforge.mods.toml, constructs its @Mod class, registers its event bus subscribers, loads
// its configs and translations, then fires registration and common setup.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	public static final IEventBus GAME_BUS = BusBuilder.builder().build();
	public static final List<Path> MOD_ROOTS = new ArrayList<>();
	private static final List<ModContainer> MODS = new ArrayList<>();

	public static void load(Path gameDir) throws Exception {
		FMLPaths.loadAbsolutePaths(gameDir);
		Items.AIR.asItem();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			URI uri = url.toURI();
			if (uri.getScheme().equals("jar")) {
				try {
					FileSystems.newFileSystem(uri, Map.of());
				} catch (FileSystemAlreadyExistsException e) {
					// opened for an earlier mod of the same jar
				}
			}
			Path toml = Path.of(uri);
			List<Config> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
			// Only the first [[mods]] entry of each file becomes a mod here; NeoForge loads every
			// entry.
			ModContainer container = new ModContainer(mods.get(0).get("modId"), BusBuilder.builder().build());
			Path root = toml.getParent().getParent();
			MOD_ROOTS.add(root);
			MODS.add(container);
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					if (name.endsWith(".class") && !name.contains("$"))
						classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
				}
			}
			for (Class<?> clazz : classes) {
				Mod mod = clazz.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(container.getModId())) {
					// The first public constructor is taken, and every parameter that is not the
					// bus or the container gets Dist.CLIENT, where NeoForge passes the side it
					// runs on.
					Constructor<?> constructor = clazz.getConstructors()[0];
					Object[] arguments = new Object[constructor.getParameterCount()];
					for (int i = 0; i < arguments.length; i++) {
						Class<?> type = constructor.getParameterTypes()[i];
						arguments[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : Dist.CLIENT;
					}
					constructor.newInstance(arguments);
				}
			}
			for (Class<?> clazz : classes) {
				// Every annotated class of the root is registered, whatever side it targets;
				// NeoForge skips subscribers meant for the other side.
				EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
				Mod.EventBusSubscriber olderSubscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : GAME_BUS).register(clazz);
				if (olderSubscriber != null)
					(olderSubscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : GAME_BUS).register(clazz);
			}
		}
		for (ModContainer container : MODS) {
			for (var config : container.configs.entrySet())
				config.getValue().load(gameDir.resolve("config").resolve(container.getModId() + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml"));
			// Only these four registries get a RegisterEvent here; NeoForge fires one for each
			// registry.
			container.getEventBus().post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
			container.getEventBus().post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
			container.getEventBus().post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
			container.getEventBus().post(new RegisterEvent(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES));
		}
		for (Path root : MOD_ROOTS) {
			if (!Files.isDirectory(root.resolve("assets")))
				continue;
			try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(root.resolve("assets"))) {
				for (Path namespace : namespaces) {
					// Only en_us translations are read, and a later mod's key overrides an earlier
					// one.
					Path lang = namespace.resolve("lang").resolve("en_us.json");
					if (Files.exists(lang))
						Language.getInstance().translations.putAll(new Gson().<Map<String, String>>fromJson(Files.readString(lang), Map.class));
				}
			}
		}
		for (ModContainer container : MODS)
			container.getEventBus().post(new FMLCommonSetupEvent());
	}
}
