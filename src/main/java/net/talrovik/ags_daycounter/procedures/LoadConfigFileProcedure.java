/*
 * Reads the day counter JSON config from the game directory's config folder and copies its
 * settings into static fields of AgsDayCounterModVariables. When the file is absent, nothing is
 * done and those fields keep whatever values they had. Settings are loaded only when the nested
 * "Config Version" is exactly "5.1"; any other value marks the version as wrong and hands off to
 * ConfigFileCreateProcedure. Message texts use a two-step pattern: the raw string is stored in the
 * shared sentText field, then FormatTextsProcedure.execute(), which takes no arguments, is called
 * and its return value stored, so each pair must stay in that order.
 */
package net.talrovik.ags_daycounter.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.talrovik.ags_daycounter.AgsDayCounterMod;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.neoforged.fml.loading.FMLPaths;

public class LoadConfigFileProcedure {
	public static void execute() {
		// The File and JsonObject locals start as empty placeholders; each one that is read later
		// is first reassigned from the parsed tree.
		File config = new File("");
		JsonObject daycounter = new JsonObject();
		JsonObject MainConfig = new JsonObject();
		JsonObject ui = new JsonObject();
		JsonObject sound = new JsonObject();
		JsonObject block = new JsonObject();
		JsonObject item = new JsonObject();
		JsonObject days = new JsonObject();
		JsonObject disabledFeature = new JsonObject();
		JsonObject calendarBlock = new JsonObject();
		JsonObject calendarItem = new JsonObject();
		JsonObject newDaySoundEffect = new JsonObject();
		JsonObject texts = new JsonObject();
		JsonObject newDayText = new JsonObject();
		JsonObject configVersion = new JsonObject();
		JsonObject rewards = new JsonObject();
		JsonObject reward1 = new JsonObject();
		JsonObject reward2 = new JsonObject();
		JsonObject reward3 = new JsonObject();
		JsonObject reward4 = new JsonObject();
		JsonObject reward5 = new JsonObject();
		JsonObject date = new JsonObject();
		// The leading separator on the child name is absorbed when File joins parent and child, so
		// the path resolves to config/daycounter_5.1.json under the game directory.
		config = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "daycounter_5.1.json");
		if (config.exists()) {
			AgsDayCounterMod.LOGGER.info("[Day Counter] Loading config file...");
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(config));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// readLine drops line terminators, so the lines are joined with nothing between
				// them; valid JSON survives this because JSON strings cannot contain raw line
				// breaks.
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				// Only IOException is caught below: malformed JSON makes Gson throw an unchecked
				// JsonSyntaxException, and an empty file yields null here, so the next line throws
				// a NullPointerException that also leaves the method.
				daycounter = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// get() returns null for a missing key, so an absent section or field makes the
				// chained getAs call throw out of the method.
				MainConfig = daycounter.get("Day Counter Config").getAsJsonObject();
				configVersion = MainConfig.get("Config Version").getAsJsonObject();
				AgsDayCounterModVariables.config_version = configVersion.get("Config Version").getAsString();
				// The comparison is exact and case-sensitive: "5.1" loads, while "5.10" or " 5.1"
				// falls into the wrong-version branch.
				if (AgsDayCounterModVariables.config_version.equals("5.1")) {
					// Every section is fetched before any setting is written, so a missing section
					// aborts with only config_version changed; a missing leaf key further down
					// still fails after some fields are already set.
					ui = MainConfig.get("Ui").getAsJsonObject();
					newDayText = ui.get("New Day Text").getAsJsonObject();
					disabledFeature = ui.get("Disabled Feature Text").getAsJsonObject();
					sound = MainConfig.get("Sound").getAsJsonObject();
					newDaySoundEffect = sound.get("Sound Effect").getAsJsonObject();
					block = MainConfig.get("Block").getAsJsonObject();
					calendarBlock = block.get("Calendar Block").getAsJsonObject();
					item = MainConfig.get("Item").getAsJsonObject();
					calendarItem = item.get("Calendar Item").getAsJsonObject();
					days = MainConfig.get("Days").getAsJsonObject();
					date = MainConfig.get("Date System").getAsJsonObject();
					rewards = MainConfig.get("Rewards").getAsJsonObject();
					reward1 = rewards.get("Reward 1").getAsJsonObject();
					reward2 = rewards.get("Reward 2").getAsJsonObject();
					reward3 = rewards.get("Reward 3").getAsJsonObject();
					reward4 = rewards.get("Reward 4").getAsJsonObject();
					reward5 = rewards.get("Reward 5").getAsJsonObject();
					texts = MainConfig.get("Texts").getAsJsonObject();
					// sentText is reused for every formatted text below, so once this branch
					// finishes it still holds the last raw string assigned, the one from
					// "Successfully Syncd".
					AgsDayCounterModVariables.sentText = newDayText.get("Display").getAsString();
					AgsDayCounterModVariables.new_day_text = (FormatTextsProcedure.execute());
					// One "New Day Text" object supplies both the formatted display text and the
					// flag for showing days on join.
					AgsDayCounterModVariables.ConfigShowDaysWhenJoining = newDayText.get("Enable").getAsBoolean();
					AgsDayCounterModVariables.show_feature_disabled_alert = disabledFeature.get("Enable")
							.getAsBoolean();
					AgsDayCounterModVariables.play_sound_on_new_day = newDaySoundEffect.get("Enable").getAsBoolean();
					AgsDayCounterModVariables.calendar_block = calendarBlock.get("Block").getAsString();
					AgsDayCounterModVariables.enable_calendar_block = calendarBlock.get("Enable").getAsBoolean();
					AgsDayCounterModVariables.enable_right_click_calendar_item = calendarItem.get("Enable")
							.getAsBoolean();
					AgsDayCounterModVariables.ConfigCalendarItem = calendarItem.get("Item").getAsString();
					AgsDayCounterModVariables.which_day = days.get("Display").getAsString();

					AgsDayCounterModVariables.ConfigDateEnabled = date.get("Enable").getAsBoolean();
					// Date parts and reward numbers are read as doubles, so 3 in the file is
					// stored as 3.0; a quoted "3" also parses, because getAsDouble accepts numeric
					// strings.
					AgsDayCounterModVariables.ConfigDateDefaultDay = date.get("Day").getAsDouble();
					AgsDayCounterModVariables.ConfigDateDefaultMonth = date.get("Month").getAsDouble();
					AgsDayCounterModVariables.ConfigDateDefaultYear = date.get("Year").getAsDouble();

					// The five reward blocks share one shape: Day, Message (formatted through
					// sentText), Command, EXP, Item and Item Count, each copied into its numbered
					// fields.
					AgsDayCounterModVariables.ConfigReward1Days = reward1.get("Day").getAsDouble();
					AgsDayCounterModVariables.sentText = reward1.get("Message").getAsString();
					AgsDayCounterModVariables.ConfigReward1ChatMessage = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.ConfigReward1Command = reward1.get("Command").getAsString();
					AgsDayCounterModVariables.ConfigReward1EXP = reward1.get("EXP").getAsDouble();
					AgsDayCounterModVariables.ConfigReward1Item = reward1.get("Item").getAsString();
					AgsDayCounterModVariables.ConfigReward1ItemCount = reward1.get("Item Count").getAsDouble();
					AgsDayCounterModVariables.ConfigReward2Days = reward2.get("Day").getAsDouble();
					AgsDayCounterModVariables.sentText = reward2.get("Message").getAsString();
					AgsDayCounterModVariables.ConfigReward2ChatMessage = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.ConfigReward2Command = reward2.get("Command").getAsString();
					AgsDayCounterModVariables.ConfigReward2EXP = reward2.get("EXP").getAsDouble();
					AgsDayCounterModVariables.ConfigReward2Item = reward2.get("Item").getAsString();
					AgsDayCounterModVariables.ConfigReward2ItemCount = reward2.get("Item Count").getAsDouble();
					AgsDayCounterModVariables.ConfigReward3Days = reward3.get("Day").getAsDouble();
					AgsDayCounterModVariables.sentText = reward3.get("Message").getAsString();
					AgsDayCounterModVariables.ConfigReward3ChatMessage = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.ConfigReward3Command = reward3.get("Command").getAsString();
					AgsDayCounterModVariables.ConfigReward3EXP = reward3.get("EXP").getAsDouble();
					AgsDayCounterModVariables.ConfigReward3Item = reward3.get("Item").getAsString();
					AgsDayCounterModVariables.ConfigReward3ItemCount = reward3.get("Item Count").getAsDouble();
					AgsDayCounterModVariables.ConfigReward4Days = reward4.get("Day").getAsDouble();
					AgsDayCounterModVariables.sentText = reward4.get("Message").getAsString();
					AgsDayCounterModVariables.ConfigReward4ChatMessage = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.ConfigReward4Command = reward4.get("Command").getAsString();
					AgsDayCounterModVariables.ConfigReward4EXP = reward4.get("EXP").getAsDouble();
					AgsDayCounterModVariables.ConfigReward4Item = reward4.get("Item").getAsString();
					AgsDayCounterModVariables.ConfigReward4ItemCount = reward4.get("Item Count").getAsDouble();
					AgsDayCounterModVariables.ConfigReward5Days = reward5.get("Day").getAsDouble();
					AgsDayCounterModVariables.sentText = reward5.get("Message").getAsString();
					AgsDayCounterModVariables.ConfigReward5ChatMessage = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.ConfigReward5Command = reward5.get("Command").getAsString();
					AgsDayCounterModVariables.ConfigReward5EXP = reward5.get("EXP").getAsDouble();
					AgsDayCounterModVariables.ConfigReward5Item = reward5.get("Item").getAsString();
					AgsDayCounterModVariables.ConfigReward5ItemCount = reward5.get("Item Count").getAsDouble();
					// The title and secondary texts are stored raw, unlike the rest of the "Texts"
					// entries, which go through FormatTextsProcedure.
					AgsDayCounterModVariables.text_title = texts.get("Title Text").getAsString();
					AgsDayCounterModVariables.text_secondary = texts.get("Secondary Text").getAsString();
					AgsDayCounterModVariables.sentText = texts.get("Disabled Feature Text").getAsString();
					AgsDayCounterModVariables.text_feature_disabled = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Chat show day(s) Text").getAsString();
					AgsDayCounterModVariables.text_chat_show_day = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command add (player)").getAsString();
					AgsDayCounterModVariables.text_cmd_add_player = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command add (server)").getAsString();
					AgsDayCounterModVariables.text_cmd_add_server = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command set (player)").getAsString();
					AgsDayCounterModVariables.text_cmd_set_player = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command set (server)").getAsString();
					AgsDayCounterModVariables.text_cmd_set_server = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command reset (player)").getAsString();
					AgsDayCounterModVariables.text_cmd_reset_player = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command reset (server)").getAsString();
					AgsDayCounterModVariables.text_cmd_reset_server = (FormatTextsProcedure.execute());

					AgsDayCounterModVariables.sentText = texts.get("Command date year set").getAsString();
					AgsDayCounterModVariables.text_cmd_date_year_set = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command date month set").getAsString();
					AgsDayCounterModVariables.text_cmd_date_month_set = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Command date day set").getAsString();
					AgsDayCounterModVariables.text_cmd_date_day_set = (FormatTextsProcedure.execute());

					AgsDayCounterModVariables.sentText = texts.get("Possible Sync").getAsString();
					AgsDayCounterModVariables.text_PossibleSync = (FormatTextsProcedure.execute());
					AgsDayCounterModVariables.sentText = texts.get("Successfully Syncd").getAsString();
					AgsDayCounterModVariables.text_SucessfullSync = (FormatTextsProcedure.execute());
					AgsDayCounterMod.LOGGER.info("[Day Counter] Config file successfuly loaded!");
				} else {
					// On a version mismatch, config_WrongVersion is set before
					// ConfigFileCreateProcedure runs, and none of the settings fields are loaded.
					AgsDayCounterMod.LOGGER.info("[Day Counter] Wrong config version detected!");
					AgsDayCounterModVariables.config_WrongVersion = true;
					ConfigFileCreateProcedure.execute();
				}
			} catch (IOException e) {
				// An IOException can only come from opening or reading the file, before any field
				// is assigned, so on this path the shared variables are unchanged.
				e.printStackTrace();
			}
		}
	}
}
