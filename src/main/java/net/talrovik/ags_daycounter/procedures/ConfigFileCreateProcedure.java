/*
 * Makes sure the mod's JSON config file exists at startup and then loads it. On common setup it
 * looks for daycounter_5.1.json in the game's config folder. If the file is there and the shared
 * config_WrongVersion flag is false, it goes straight to LoadConfigFileProcedure and then
 * VariableListCreateProcedure. Otherwise it builds a tree of Gson JsonObjects holding the default
 * settings, their descriptions and the message texts. It writes that tree pretty-printed, clears
 * the flag and runs the same two procedures, but if the write fails it deletes the file and loads
 * nothing.
 */
package net.talrovik.ags_daycounter.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.talrovik.ags_daycounter.AgsDayCounterMod;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Registered on the mod event bus, so init receives lifecycle events such as FMLCommonSetupEvent
 * rather than game events.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ConfigFileCreateProcedure {
	/**
	 * Runs once during common setup, which is before any config value from LoadConfigFileProcedure
	 * can be read.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public entry with no event, so other code can repeat the whole check, create and load
	 * sequence after startup.
	 */
	public static void execute() {
		execute(null);
	}

	/**
	 * All the JsonObjects are created up front but are filled and linked only in the create
	 * branch.
	 */
	private static void execute(@Nullable Event event) {

		File config = new File("");

		JsonObject uiconfig = new JsonObject();

		JsonObject daycounter = new JsonObject();

		JsonObject blocks = new JsonObject();

		JsonObject days = new JsonObject();

		JsonObject MainConfig = new JsonObject();

		JsonObject sound = new JsonObject();

		JsonObject item = new JsonObject();

		JsonObject disabledFeature = new JsonObject();

		JsonObject newDaySoundEffect = new JsonObject();

		JsonObject calendarBlock = new JsonObject();

		JsonObject calendarItem = new JsonObject();

		JsonObject texts = new JsonObject();

		JsonObject newDayText = new JsonObject();

		JsonObject configVersion = new JsonObject();

		JsonObject rewards = new JsonObject();

		JsonObject reward1 = new JsonObject();

		JsonObject reward2 = new JsonObject();

		JsonObject reward3 = new JsonObject();

		JsonObject reward4 = new JsonObject();

		JsonObject reward5 = new JsonObject();

		JsonObject rewardExample = new JsonObject();

		JsonObject help = new JsonObject();

		JsonObject date = new JsonObject();

		// Resolves to daycounter_5.1.json inside the config directory under the game directory;
		// the version in the file name matches the "Config Version" value written below.
		config = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "daycounter_5.1.json");

		// A file that exists is still replaced when config_WrongVersion is true, so setting that
		// flag before calling execute() forces the defaults to be written again over the old file.
		if (config.exists() && !AgsDayCounterModVariables.config_WrongVersion) {
			LoadConfigFileProcedure.execute();
			VariableListCreateProcedure.execute();
		} else {
			AgsDayCounterMod.LOGGER.info("[Day Counter] Config file don't exist... Creating config file...");

			try {
				// mkdirs creates the config folder on a fresh install; createNewFile does nothing
				// if the file already exists, as it does in the wrong-version case. A failure here
				// is only printed, and the FileWriter below then decides whether creation
				// succeeded.
				config.getParentFile().mkdirs();
				config.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			// The Help section is for whoever edits the file; it lists the $...$ placeholder names
			// that the texts below may contain.
			help.addProperty("Color Codes",
					"https://cdn.modrinth.com/data/sgFIOK5w/images/0f4a0e5a3c73f7d095421ee496236b5c9afacc05.png");

			help.addProperty("For the Title text",
					"https://minecraft.tools/en/tellraw.php?tellraw=Welcome%20to%20Minecraft%20Tools&selector=%40a");

			help.addProperty("Available variables",
					"$day$, $date_year$, $date_month$, $date_day$, $player_days$, $server_days$");

			// Display takes one of the listed modes as a string, and Enable is a separate boolean
			// for showing the day when a player joins.
			newDayText.addProperty("Description1",
					"You can choose how to display the new day text. You can choose between: title, subtitle, chat, actionbar, disabled");

			newDayText.addProperty("Display", "title");

			newDayText.addProperty("Description2",
					"Here you can disable or enable that when a player joins it shows them the current day.");

			newDayText.addProperty("Enable", true);

			disabledFeature.addProperty("Description",
					"You can enable or disable the this feature is disabled text.");

			disabledFeature.addProperty("Enable", true);

			newDaySoundEffect.addProperty("Description",
					"You can enable or disable the sound effect on new day");

			newDaySoundEffect.addProperty("Enable", true);

			calendarBlock.addProperty("Description",
					"You can enable or disable the calendar block or change the block to a other one.");

			calendarBlock.addProperty("Enable", true);

			calendarBlock.addProperty("Block", "ags_day_counter:calendar");

			calendarItem.addProperty("Description",
					"You can enable or disable the right click with calendar item.");

			calendarItem.addProperty("Enable", true);

			calendarItem.addProperty("Item", "ags_day_counter:calendar_item");

			// Display is "server" by default, and the default Title Text uses $server_days$ to
			// match it.
			days.addProperty("Description1",
					"You can choose which day(s) to show on texts and which day should the system watch for the Rewards. You can choose between: player, server");

			days.addProperty("Display", "server");

			date.addProperty("Description2", "You can disable or enable the Date system here.");

			date.addProperty("Enable", true);

			// These are starting values for the date system, so a new world begins on day 1, month
			// 1 of year 2000 unless edited.
			date.addProperty("Description", "Here you can set the default values of the year/month/day.");

			date.addProperty("Day", 1);

			date.addProperty("Month", 1);

			date.addProperty("Year", 2000);

			// The example reward shows every field filled in, with descriptions. Reward 1 to
			// Reward 5 below carry the same six keys without descriptions, so an edited example
			// can be copied into one of them.
			rewardExample.addProperty("Description 1", "Here you can set at which Day should the reward trigger.");

			rewardExample.addProperty("Day", 0);

			rewardExample.addProperty("Description 2",
					"Here you can set a Chat Message that will be send to the player.");

			rewardExample.addProperty("Message", "$6$$l$[$b$$l$Day Counter$6$$l$] $f$Congratulations for reaching this specific day!");

			rewardExample.addProperty("Description 3",
					"Here you can set a Command that will be triggered. Available variables: $player$");

			rewardExample.addProperty("Command", "effect give $player$ minecraft:glowing infinite");

			rewardExample.addProperty("Description 4",
					"Here you can set an EXP amount that will be given to the player.");

			rewardExample.addProperty("EXP", 300);

			rewardExample.addProperty("Description 5", "Here you can set an Item that will be given to the player.");

			rewardExample.addProperty("Item", "minecraft:diamond_block");

			rewardExample.addProperty("Description 6",
					"Here you can set the Amount of the Item what will be given to the player.");

			rewardExample.addProperty("Item Count", 25);

			// Placeholder rewards: Day 0 with empty Message, Command and Item, 0 EXP and 0 Item
			// Count, so each one is an empty slot until the user fills it in.
			reward1.addProperty("Day", 0);

			reward1.addProperty("Message", "");

			reward1.addProperty("Command", "");

			reward1.addProperty("EXP", 0);

			reward1.addProperty("Item", "");

			reward1.addProperty("Item Count", 0);

			reward2.addProperty("Day", 0);

			reward2.addProperty("Message", "");

			reward2.addProperty("Command", "");

			reward2.addProperty("EXP", 0);

			reward2.addProperty("Item", "");

			reward2.addProperty("Item Count", 0);

			reward3.addProperty("Day", 0);

			reward3.addProperty("Message", "");

			reward3.addProperty("Command", "");

			reward3.addProperty("EXP", 0);

			reward3.addProperty("Item", "");

			reward3.addProperty("Item Count", 0);

			reward4.addProperty("Day", 0);

			reward4.addProperty("Message", "");

			reward4.addProperty("Command", "");

			reward4.addProperty("EXP", 0);

			reward4.addProperty("Item", "");

			reward4.addProperty("Item Count", 0);

			reward5.addProperty("Day", 0);

			reward5.addProperty("Message", "");

			reward5.addProperty("Command", "");

			reward5.addProperty("EXP", 0);

			reward5.addProperty("Item", "");

			reward5.addProperty("Item Count", 0);

			// Most texts use $x$ tokens, which FormatTextsProcedure turns into § formatting codes;
			// for example "$6$$l$" becomes "§6§l".
			texts.addProperty("Description",
					"You can customize the texts here. Every text except Title Text what use JSON is using normal color codes.");

			// Title Text and Secondary Text are JSON text-component arrays stored as strings, so
			// their inner quotes are escaped and they do not use the $x$ color tokens.
			texts.addProperty("Title Text",
					"[\"\",{\"text\":\"$server_days$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\". Day\",\"bold\":true}]");

			texts.addProperty("Secondary Text",
					"[\"\",{\"text\":\"(\",\"bold\":true},{\"text\":\"$date_day$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\"/\",\"bold\":true,\"color\":\"aqua\"},{\"text\":\"$date_month$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\"/\",\"bold\":true,\"color\":\"aqua\"},{\"text\":\"$date_year$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\")\",\"bold\":true}]");

			texts.addProperty("Disabled Feature Text",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$This feature is $c$$l$disabled $f$in the config!");

			texts.addProperty("Chat show day(s) Text",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$Today is $b$$l$$date_day$$6$$l$/$b$$l$$date_month$$6$$l$/$b$$l$$date_year$ $f$and the $b$$l$$server_days$$f$. Day!");

			texts.addProperty("Command add (player)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You have added $b$$l$$day$$f$ day(s) to $6$$l$$player$ $f$day(s). Now: $e$$newday$");

			texts.addProperty("Command add (server)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You have added $b$$l$$day$$f$ day(s) to $6$$l$SERVER $f$day(s). Now: $e$$newday$");

			texts.addProperty("Command set (player)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You set $b$$l$$day$$f$ day(s) of $6$$l$$player$ $f$day(s).");

			texts.addProperty("Command set (server)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You set $b$$l$$day$$f$ day(s) of $6$$l$SERVER $f$day(s).");

			texts.addProperty("Command reset (player)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You resetted $6$$l$$player$ $f$day(s).");

			texts.addProperty("Command reset (server)",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You resetted $6$$l$SERVER $f$day(s).");

			texts.addProperty("Command date year set",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You set $b$$l$$date_year$$f$ year(s) of the $6$$l$Date$f$.");

			texts.addProperty("Command date month set",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You set $b$$l$$date_month$$f$ month(s) of the $6$$l$Date$f$.");

			texts.addProperty("Command date day set",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$You set $b$$l$$date_day$$f$ day(s) of the $6$$l$Date$f$.");

			texts.addProperty("Possible Sync",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $6$The mod has $f$$l$detected $6$that this mod was used before the $b$$l$Date Update$6$. If you want you can $b$$l$synchronize $6$your $f$$l$Days and the Date $6$with the $c$$l$/daycounter sync $6$command.");

			texts.addProperty("Successfully Syncd",
					"$6$$l$[$b$$l$Day Counter$6$$l$] $f$The $a$$l$synchronization $f$has successfully completed! Current date: $6$$date_day$$b$/$6$$date_month$$b$/$6$$date_year$");

			// The config version lives in the file itself as the string "5.1", apart from the
			// version in the file name.
			configVersion.addProperty("Description", "Don't touch this!");

			configVersion.addProperty("Config Version", "5.1");

			// The root object has a single key, "Day Counter Config". Gson writes keys in the
			// order they are added, so the sequence of add calls below fixes the section order in
			// the file: Help, Ui, Sound, Block, Item, Days, Date System, Rewards, Texts, Config
			// Version.
			daycounter.add("Day Counter Config", MainConfig);

			MainConfig.add("Help", help);

			MainConfig.add("Ui", uiconfig);

			uiconfig.add("New Day Text", newDayText);

			uiconfig.add("Disabled Feature Text", disabledFeature);

			MainConfig.add("Sound", sound);

			sound.add("Sound Effect", newDaySoundEffect);

			MainConfig.add("Block", blocks);

			blocks.add("Calendar Block", calendarBlock);

			MainConfig.add("Item", item);

			item.add("Calendar Item", calendarItem);

			MainConfig.add("Days", days);

			MainConfig.add("Date System", date);

			MainConfig.add("Rewards", rewards);

			rewards.add("Reward (EXAMPLE)", rewardExample);

			rewards.add("Reward 1", reward1);

			rewards.add("Reward 2", reward2);

			rewards.add("Reward 3", reward3);

			rewards.add("Reward 4", reward4);

			rewards.add("Reward 5", reward5);

			MainConfig.add("Texts", texts);

			MainConfig.add("Config Version", configVersion);

			// Pretty printing writes indented, multi-line JSON, which keeps the file readable for
			// manual editing.
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();

			try (FileWriter fileWriter = new FileWriter(config)) {
				// The writer replaces any previous content. On an IOException the empty or partial
				// file is deleted and nothing is loaded, so the next start writes it again.
				fileWriter.write(mainGSONBuilderVariable.toJson(daycounter));
			} catch (IOException exception) {
				exception.printStackTrace();
				config.delete();
				return;
			}

			// Reached only after a successful write, so the log message and the load calls below
			// never run against a file that failed to write.
			AgsDayCounterMod.LOGGER.info("[Day Counter] Config file successfuly created!");

			// Clearing the flag means a later call to execute() loads the new file instead of
			// overwriting it again.
			AgsDayCounterModVariables.config_WrongVersion = false;

			// Same two calls, in the same order, as the branch for an existing file, so both paths
			// end in the same loaded state.
			LoadConfigFileProcedure.execute();
			VariableListCreateProcedure.execute();
		}
	}
}
