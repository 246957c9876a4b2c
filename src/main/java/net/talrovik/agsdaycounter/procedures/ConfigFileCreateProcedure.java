/*
 * Creates the day counter config file with defaults at common setup, or loads the existing one.
 * When the file exists and config_WrongVersion is false, it only calls LoadConfigFileProcedure.
 * Otherwise it builds a nested JSON tree of defaults, pretty-prints it over the file and then
 * loads it. The version 3.3 appears both in the file name and in the Config Version entry.
 */
package net.talrovik.agsdaycounter.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.talrovik.agsdaycounter.AgsDayCounterMod;
import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Registered on the mod event bus, so init runs when FMLCommonSetupEvent fires during loading.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigFileCreateProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public no-argument entry that runs the same create-or-load logic outside setup.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		File config = new File("");
		JsonObject uiconfig = new JsonObject();
		JsonObject daycounter = new JsonObject();
		JsonObject blocks = new JsonObject();
		JsonObject days = new JsonObject();
		JsonObject MainConfig = new JsonObject();
		JsonObject sound = new JsonObject();
		JsonObject item = new JsonObject();
		JsonObject advancements = new JsonObject();
		JsonObject disabledFeature = new JsonObject();
		JsonObject newDaySoundEffect = new JsonObject();
		JsonObject calendarBlock = new JsonObject();
		JsonObject calendarItem = new JsonObject();
		JsonObject texts = new JsonObject();
		JsonObject newDayText = new JsonObject();
		JsonObject configVersion = new JsonObject();
		JsonObject ui_text_position = new JsonObject();
		JsonObject ui_text_text = new JsonObject();
		JsonObject ui_text_plus_height = new JsonObject();
		JsonObject ui_text_display = new JsonObject();
		JsonObject ui_text = new JsonObject();
		// Resolves to daycounter_3.3.cfg inside the config folder under the game directory.
		config = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "daycounter_3.3.cfg");
		// With config_WrongVersion set, an existing file is rewritten rather than loaded.
		// createNewFile leaves the file in place, and the FileWriter below truncates it before
		// writing the defaults.
		if (config.exists() && !AgsDayCounterModVariables.config_WrongVersion) {
			LoadConfigFileProcedure.execute();
		} else {
			AgsDayCounterMod.LOGGER.info("[Day Counter] Config file don't exist... Creating config file...");
			try {
				// mkdirs creates the config folder when it is missing. Failures here are only
				// printed; the write below decides whether loading happens.
				config.getParentFile().mkdirs();
				config.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			// Each section pairs a Description string for the person editing the file with its
			// value. $day$ and $weekday$ are tokens replaced when the text is displayed.
			ui_text_text.addProperty("Description", "You can customize the ui text. Available variables: $day$, $weekday$");
			ui_text_text.addProperty("Line1", "§bDay§6: §f$day$");
			ui_text_text.addProperty("Line2", "");
			ui_text_text.addProperty("Line3", "");
			ui_text_position.addProperty("Description", "You can choose where to display the ui text. You can choose between: top_left, top_center, top_right, bottom_left, bottom_center, bottom_right");
			ui_text_position.addProperty("Position", "top_left");
			ui_text_plus_height.addProperty("Description", "You can move the ui text Y position. If on the bottom you need to use - to move up and on the top you need to use + to move down. For example +5");
			// Stored as a JSON number, unlike the string-valued options around it.
			ui_text_plus_height.addProperty("Plus height", 0);
			ui_text_display.addProperty("Description", "You can choose which way how to display the top text. You can choose between: always, clock, calendar, disabled");
			ui_text_display.addProperty("Display", "always");
			newDayText.addProperty("Description", "You can choose how to display the new day text. You can choose between: title, subtitle, chat, actionbar, disabled");
			newDayText.addProperty("Display", "title");
			disabledFeature.addProperty("Description", "You can enable or disable the this feature is disabled text.");
			disabledFeature.addProperty("Enable", true);
			newDaySoundEffect.addProperty("Description", "You can enable or disable the sound effect on new day");
			newDaySoundEffect.addProperty("Enable", true);
			calendarBlock.addProperty("Description", "You can enable or disable the calendar block.");
			calendarBlock.addProperty("Enable", true);
			calendarItem.addProperty("Description", "You can enable or disable the right click with calendar item.");
			calendarItem.addProperty("Enable", true);
			days.addProperty("Description", "You can choose which day(s) to show. You can choose between: player, server");
			days.addProperty("Display", "player");
			advancements.addProperty("Description", "You can enable or disable the advancements.");
			advancements.addProperty("Enable", true);
			texts.addProperty("Description", "You can customize the texts here. Every text except Title Text what use JSON is using normal color codes.");
			// JSON text-component markup stored as one string value, so its inner quotes are
			// escaped.
			texts.addProperty("Title Text", "[\"\",{\"text\":\"$day$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\". Day\",\"bold\":true}] ");
			texts.addProperty("Disabled Feature Text", "§6§l[§b§lDay Counter§6§l] §fThis feature is §c§ldisabled §fin the config!");
			texts.addProperty("Chat show day(s) Text", "§6§l[§b§lDay Counter§6§l] §fThis the §b§l$day$§f. Day!");
			texts.addProperty("Command add (player)", "§6§l[§b§lDay Counter§6§l] §fYou have added §b§l$day$§f day(s) to §6§l$player$ §fday(s). Now: §e$newday$");
			texts.addProperty("Command add (server)", "§6§l[§b§lDay Counter§6§l] §fYou have added §b§l$day$§f day(s) to §6§lSERVER §fday(s). Now: §e$newday$");
			texts.addProperty("Command set (player)", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l$day$§f day(s) of §6§l$player$ §fday(s).");
			texts.addProperty("Command set (server)", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l$day$§f day(s) of §6§lSERVER §fday(s).");
			texts.addProperty("Command reset (player)", "§6§l[§b§lDay Counter§6§l] §fYou resetted §6§l$player$ §fday(s).");
			texts.addProperty("Command reset (server)", "§6§l[§b§lDay Counter§6§l] §fYou resetted §6§lSERVER §fday(s).");
			configVersion.addProperty("Description", "Don't touch this!");
			// Written as the string "3.3", matching the version in the file name.
			configVersion.addProperty("Config Version", "3.3");
			// Parents are linked before all their children are filled. JsonObject keeps
			// references, so later entries still appear when serialized, and keys come out in
			// insertion order.
			daycounter.add("Day Counter Config", MainConfig);
			MainConfig.add("Ui", uiconfig);
			// UI Text
			uiconfig.add("UI Text", ui_text);
			ui_text.add("Text", ui_text_text);
			ui_text.add("Text Position", ui_text_position);
			ui_text.add("Text Plus Height", ui_text_plus_height);
			ui_text.add("Text Display", ui_text_display);
			// New Day Text
			uiconfig.add("New Day Text", newDayText);
			// Disabled Feature Text
			uiconfig.add("Disabled Feature Text", disabledFeature);
			// Sound Effect
			MainConfig.add("Sound", sound);
			sound.add("Sound Effect", newDaySoundEffect);
			// Calendar Block (Block)
			MainConfig.add("Block", blocks);
			blocks.add("Calendar Block", calendarBlock);
			// Calendar Item (Item)
			MainConfig.add("Item", item);
			item.add("Calendar Item", calendarItem);
			// Which day count
			MainConfig.add("Days", days);
			// Advancements
			MainConfig.add("Advancements", advancements);
			// Texts
			MainConfig.add("Texts", texts);
			// Config Version
			MainConfig.add("Config Version", configVersion);
			// Pretty printing writes the tree indented. The top-level object's only key is Day
			// Counter Config.
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try (FileWriter fileWriter = new FileWriter(config)) {
				// If writing throws, the empty or partial file is deleted and nothing is loaded.
				fileWriter.write(mainGSONBuilderVariable.toJson(daycounter));
			} catch (IOException exception) {
				exception.printStackTrace();
				config.delete();
				return;
			}
			AgsDayCounterMod.LOGGER.info("[Day Counter] Config file successfuly created!");
			// Cleared after a successful write, so the next call finds the file and loads it
			// instead of rewriting it, unless the flag is set again.
			AgsDayCounterModVariables.config_WrongVersion = false;
			// Reached only after a successful write, so the loader reads the defaults just
			// written.
			LoadConfigFileProcedure.execute();
		}
	}
}
