/*
 * Declares the mod's config schema with the NeoForge ModConfigSpec builder and exposes each entry
 * as a static ConfigValue handle for other code to read. All work happens once, in the static
 * initializer: it walks a tree of sections by pairing push and pop calls, registers each key with
 * a default through define, and finally builds SPEC. Entries cover help notes, the new-day
 * display, scoreboard, player list and name toggles, sound, the calendar block and item, the
 * player or server day choice, a start date, a sample reward plus five numbered reward slots, and
 * chat message templates. The handles and SPEC share the one BUILDER, so every define has to run
 * before build.
 */
package net.talrovik.ags_daycounter.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

/**
 * Holds only static state, so the public constructor has nothing to set up and all entries are
 * reached through the class.
 */
public class ConfigConfiguration {
   /**
    * Initialized by its field initializer, which runs before the static block below, so the block
    * can push and define on it right away.
    */
   public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
   /**
    * Assigned only at the very end of the static block, after every define, so it describes all
    * entries declared above.
    */
   public static final ModConfigSpec SPEC;
   /**
    * Each final handle below is assigned exactly once in the static block, in the order the
    * entries should appear in the file.
    */
   public static final ConfigValue<String> HELP_COLOR_CODE;
   public static final ConfigValue<String> HELP_TITLE_TEXT;
   public static final ConfigValue<String> HELP_AVAILABLE_VARIABLES;
   public static final ConfigValue<Boolean> UI_NDT_ENABLED;
   public static final ConfigValue<String> UI_NDT_DISPLAY;
   public static final ConfigValue<Boolean> UI_DFT_ENABLED;
   public static final ConfigValue<String> UI_TEXT_TEXT;
   public static final ConfigValue<Boolean> UI_SCOREBOARD_ENABLED;
   public static final ConfigValue<Boolean> UI_PLAYERLIST_ENABLED;
   public static final ConfigValue<Boolean> UI_NAME_ENABLED;
   public static final ConfigValue<String> UI_NDT_ACTIONBAR_TEXT;
   public static final ConfigValue<Boolean> SOUND_ENABLED;
   public static final ConfigValue<Boolean> BLOCK_ENABLED;
   public static final ConfigValue<String> BLOCK_BLOCK;
   public static final ConfigValue<Boolean> ITEM_ENABLED;
   public static final ConfigValue<String> ITEM_ITEM;
   public static final ConfigValue<String> DAYS_DISPLAY;
   public static final ConfigValue<Boolean> DATE_SYSTEM_ENABLED;
   /**
    * Date parts and reward numbers are stored as Double because their defaults are written as
    * double literals, such as 1.0 and 2000.0.
    */
   public static final ConfigValue<Double> DATE_SYSTEM_DAY;
   public static final ConfigValue<Double> DATE_SYSTEM_MONTH;
   public static final ConfigValue<Double> DATE_SYSTEM_YEAR;
   /**
    * The sample reward has the same six keys as slots 1 to 5, so a new slot is added by copying
    * one block of fields and one push/define/pop group.
    */
   public static final ConfigValue<Double> REWARD_EXAMPLE_DAY;
   public static final ConfigValue<String> REWARD_EXAMPLE_MESSAGE;
   public static final ConfigValue<String> REWARD_EXAMPLE_COMMAND;
   public static final ConfigValue<Double> REWARD_EXAMPLE_EXP;
   public static final ConfigValue<String> REWARD_EXAMPLE_ITEM;
   public static final ConfigValue<Double> REWARD_EXAMPLE_ITEM_COUNT;
   public static final ConfigValue<Double> REWARD_1_DAY;
   public static final ConfigValue<String> REWARD_1_MESSAGE;
   public static final ConfigValue<String> REWARD_1_COMMAND;
   public static final ConfigValue<Double> REWARD_1_EXP;
   public static final ConfigValue<String> REWARD_1_ITEM;
   public static final ConfigValue<Double> REWARD_1_ITEM_COUNT;
   public static final ConfigValue<Double> REWARD_2_DAY;
   public static final ConfigValue<String> REWARD_2_MESSAGE;
   public static final ConfigValue<String> REWARD_2_COMMAND;
   public static final ConfigValue<Double> REWARD_2_EXP;
   public static final ConfigValue<String> REWARD_2_ITEM;
   public static final ConfigValue<Double> REWARD_2_ITEM_COUNT;
   public static final ConfigValue<Double> REWARD_3_DAY;
   public static final ConfigValue<String> REWARD_3_MESSAGE;
   public static final ConfigValue<String> REWARD_3_COMMAND;
   public static final ConfigValue<Double> REWARD_3_EXP;
   public static final ConfigValue<String> REWARD_3_ITEM;
   public static final ConfigValue<Double> REWARD_3_ITEM_COUNT;
   public static final ConfigValue<Double> REWARD_4_DAY;
   public static final ConfigValue<String> REWARD_4_MESSAGE;
   public static final ConfigValue<String> REWARD_4_COMMAND;
   public static final ConfigValue<Double> REWARD_4_EXP;
   public static final ConfigValue<String> REWARD_4_ITEM;
   public static final ConfigValue<Double> REWARD_4_ITEM_COUNT;
   public static final ConfigValue<Double> REWARD_5_DAY;
   public static final ConfigValue<String> REWARD_5_MESSAGE;
   public static final ConfigValue<String> REWARD_5_COMMAND;
   public static final ConfigValue<Double> REWARD_5_EXP;
   public static final ConfigValue<String> REWARD_5_ITEM;
   public static final ConfigValue<Double> REWARD_5_ITEM_COUNT;
   /**
    * These two title texts are defined inside the New Day Text section, not under Texts, so their
    * file path is UI, New Day Text, then the key.
    */
   public static final ConfigValue<String> TEXTS_TITLE;
   public static final ConfigValue<String> TEXTS_SECONDARY_TITLE;
   public static final ConfigValue<String> TEXTS_DISABLED_FEATURE_TEXT;
   public static final ConfigValue<String> TEXTS_CSD_TEXT;
   public static final ConfigValue<String> TEXTS_COMM_ADD_P;
   public static final ConfigValue<String> TEXTS_COMM_ADD_S;
   public static final ConfigValue<String> TEXTS_COMM_SET_P;
   public static final ConfigValue<String> TEXTS_COMM_SET_S;
   public static final ConfigValue<String> TEXTS_COMM_RESET_P;
   public static final ConfigValue<String> TEXTS_COMM_RESET_S;
   public static final ConfigValue<String> TEXTS_COMM_DATE_Y_SET;
   public static final ConfigValue<String> TEXTS_COMM_DATE_M_SET;
   public static final ConfigValue<String> TEXTS_COMM_DATE_D_SET;
   public static final ConfigValue<String> TEXTS_POSSIBLE_SYNC;
   public static final ConfigValue<String> TEXTS_SYNCED;

   public ConfigConfiguration() {
   }

   static {
      // Every push opens a nested section and must be matched by a pop; a missing pop would nest
      // all later keys one level too deep.
      BUILDER.push("Help");
      // The Help values are plain strings with defaults only, so they act as notes shown in the
      // config file and not as settings checked anywhere here.
      HELP_COLOR_CODE = BUILDER.define("Color Code", "https://cdn.modrinth.com/data/sgFIOK5w/images/0f4a0e5a3c73f7d095421ee496236b5c9afacc05.png");
      HELP_TITLE_TEXT = BUILDER.define("For the Title text", "https://minecraft.tools/en/tellraw.php?tellraw=Welcome%20to%20Minecraft%20Tools&selector=%40a");
      // The placeholders listed here are written between percent signs, the same form the default
      // texts below use.
      HELP_AVAILABLE_VARIABLES = BUILDER.define("Available variables", "%date_year%, %date_month%, %date_day%, %player_days%, %server_days%");
      BUILDER.pop();
      BUILDER.push("UI");
      // New Day Text is pushed while UI is still open, so its keys live at UI, New Day Text; the
      // second pop after Name closes UI.
      BUILDER.push("New Day Text");
      // Several sections reuse the key Enabled; they stay apart because each sits under a
      // different section path, for example UI, Scoreboard, Enabled versus Sound, Enabled.
      UI_NDT_ENABLED = BUILDER.comment("Here you can disable or enable that when a player joins it shows them the current day.").define("Enabled", true);
      // define with only a default attaches no list of allowed choices, so the options named in
      // the comment are not enforced by this definition.
      UI_NDT_DISPLAY = BUILDER.comment("You can choose how to display the new day text. You can choose between: title, subtitle, chat, actionbar, disabled").define("Display", "title");
      // Unlike the other texts, the two title defaults are JSON text component arrays, so quotes
      // inside them are escaped for the Java string.
      TEXTS_TITLE = BUILDER.comment("You can customize the texts here. Every text except Title Text what use JSON is using normal color codes.").define("Title Text", "[\"\",{\"text\":\"%server_days%\",\"bold\":true,\"color\":\"gold\"},{\"text\":\". Day\",\"bold\":true}]");
      TEXTS_SECONDARY_TITLE = BUILDER.define("Subtitle Text", "[\"\",{\"text\":\"(\",\"bold\":true},{\"text\":\"%date_day%\",\"bold\":true,\"color\":\"gold\"},{\"text\":\"/\",\"bold\":true,\"color\":\"aqua\"},{\"text\":\"%date_month%\",\"bold\":true,\"color\":\"gold\"},{\"text\":\"/\",\"bold\":true,\"color\":\"aqua\"},{\"text\":\"%date_year%\",\"bold\":true,\"color\":\"gold\"},{\"text\":\")\",\"bold\":true}]");
      // The action bar default uses section-sign formatting codes and the %server_days%
      // placeholder, the same style as the chat texts under Texts.
      UI_NDT_ACTIONBAR_TEXT = BUILDER.define("ActionBar Text", "§f§lA new day has come! Today is the §6§l%server_days%§f§l.");
      BUILDER.pop();
      BUILDER.push("Disabled Feature Text");
      // Pairs a toggle with its own message, so the message can stay in the file while the toggle
      // is off.
      UI_DFT_ENABLED = BUILDER.comment("You can enable or disable the this feature is disabled text.").define("Enabled", true);
      TEXTS_DISABLED_FEATURE_TEXT = BUILDER.define("Disabled Feature Text", "§6§l[§b§lDay Counter§6§l] §fThis feature is §c§ldisabled §fin the config!");
      BUILDER.pop();
      BUILDER.push("Text");
      // One shared label for the scoreboard and name displays; it sits in its own section so it is
      // not tied to either toggle.
      UI_TEXT_TEXT = BUILDER.comment("Here you can set what text should appear on the scoreboard or below the player neme text to day number.").define("Text", "§6§lDays");
      BUILDER.pop();
      BUILDER.push("Scoreboard");
      UI_SCOREBOARD_ENABLED = BUILDER.comment("You can enable or disable to show the days on the Scoreboard.").define("Enabled", true);
      BUILDER.pop();
      BUILDER.push("Playerlist");
      UI_PLAYERLIST_ENABLED = BUILDER.comment("You can enable or disable to show the days on the Playerlist.").define("Enabled", true);
      BUILDER.pop();
      BUILDER.push("Name");
      UI_NAME_ENABLED = BUILDER.comment("You can enable or disable to show the days below the player name.").define("Enabled", true);
      BUILDER.pop();
      // Closes the UI section opened before New Day Text; Sound and all following sections
      // therefore sit at the top level.
      BUILDER.pop();
      BUILDER.push("Sound");
      SOUND_ENABLED = BUILDER.comment("You can enable or disable the sound effect on new day.").define("Enabled", true);
      BUILDER.pop();
      BUILDER.push("Block");
      BLOCK_ENABLED = BUILDER.comment("You can enable or disable the calendar block or change the block to a other one.").define("Enabled", true);
      // Block and item are stored as namespace:path strings, so any registered id can be entered
      // instead of the mod's own defaults.
      BLOCK_BLOCK = BUILDER.comment("Here you can configure which block should be the calendar block.").define("Block", "ags_day_counter:calendar");
      BUILDER.pop();
      BUILDER.push("Item");
      ITEM_ENABLED = BUILDER.comment("You can enable or disable the right click with calendar item.").define("Enabled", true);
      ITEM_ITEM = BUILDER.comment("Here you can configure which item should be the calendar item.").define("Item", "ags_day_counter:calendar_item");
      BUILDER.pop();
      BUILDER.push("Days");
      // Like Display, this takes a free string with the default server; the comment names player
      // and server as the choices.
      DAYS_DISPLAY = BUILDER.comment("You can choose which day(s) to show on texts and which day should the system watch for the Rewards. You can choose between: player, server").define("Use", "server");
      BUILDER.pop();
      BUILDER.push("Date");
      DATE_SYSTEM_ENABLED = BUILDER.comment("You can disable or enable the Date system here.").define("Enabled", true);
      // The default date is day 1.0, month 1.0, year 2000.0; only Day carries the comment, which
      // applies to all three keys.
      DATE_SYSTEM_DAY = BUILDER.comment("Here you can set the default values of the year/month/day.").define("Day", 1.0);
      DATE_SYSTEM_MONTH = BUILDER.define("Month", 1.0);
      DATE_SYSTEM_YEAR = BUILDER.define("Year", 2000.0);
      BUILDER.pop();
      // Rewards holds Example and slots 1 to 5, each a child section with the same keys, closed by
      // the extra pop after slot 5.
      BUILDER.push("Rewards");
      BUILDER.push("Example");
      // The sample reward defaults to day 0.0 like the numbered slots, while its other fields are
      // filled in to show the format.
      REWARD_EXAMPLE_DAY = BUILDER.comment("Here you can set at which Day should the reward trigger.").define("Day", 0.0);
      REWARD_EXAMPLE_MESSAGE = BUILDER.comment("Here you can set a Chat Message that will be send to the player.").define("Message", "§6§l[§b§lDay Counter§6§l] §fCongratulations for reaching this specific day!");
      // Commands use the $player$ form, not the percent placeholders used by the texts, so the two
      // syntaxes must not be mixed.
      REWARD_EXAMPLE_COMMAND = BUILDER.comment("Here you can set a Command that will be triggered. Available variables: $player$").define("Command", "effect give $player$ minecraft:glowing infinite");
      REWARD_EXAMPLE_EXP = BUILDER.comment("Here you can set an EXP amount that will be given to the player.").define("EXP", 300.0);
      REWARD_EXAMPLE_ITEM = BUILDER.comment("Here you can set an Item that will be given to the player.").define("Item", "minecraft:diamond_block");
      REWARD_EXAMPLE_ITEM_COUNT = BUILDER.comment("Here you can set the Amount of the Item what will be given to the player.").define("Item Count", 25.0);
      BUILDER.pop();
      // Numbered slots default to day 0.0, empty strings and zero counts, with no comments, since
      // the Example section documents the keys.
      BUILDER.push("1");
      REWARD_1_DAY = BUILDER.define("Day", 0.0);
      REWARD_1_MESSAGE = BUILDER.define("Message", "");
      REWARD_1_COMMAND = BUILDER.define("Command", "");
      REWARD_1_EXP = BUILDER.define("EXP", 0.0);
      REWARD_1_ITEM = BUILDER.define("Item", "");
      REWARD_1_ITEM_COUNT = BUILDER.define("Item Count", 0.0);
      BUILDER.pop();
      BUILDER.push("2");
      REWARD_2_DAY = BUILDER.define("Day", 0.0);
      REWARD_2_MESSAGE = BUILDER.define("Message", "");
      REWARD_2_COMMAND = BUILDER.define("Command", "");
      REWARD_2_EXP = BUILDER.define("EXP", 0.0);
      REWARD_2_ITEM = BUILDER.define("Item", "");
      REWARD_2_ITEM_COUNT = BUILDER.define("Item Count", 0.0);
      BUILDER.pop();
      BUILDER.push("3");
      REWARD_3_DAY = BUILDER.define("Day", 0.0);
      REWARD_3_MESSAGE = BUILDER.define("Message", "");
      REWARD_3_COMMAND = BUILDER.define("Command", "");
      REWARD_3_EXP = BUILDER.define("EXP", 0.0);
      REWARD_3_ITEM = BUILDER.define("Item", "");
      REWARD_3_ITEM_COUNT = BUILDER.define("Item Count", 0.0);
      BUILDER.pop();
      BUILDER.push("4");
      REWARD_4_DAY = BUILDER.define("Day", 0.0);
      REWARD_4_MESSAGE = BUILDER.define("Message", "");
      REWARD_4_COMMAND = BUILDER.define("Command", "");
      REWARD_4_EXP = BUILDER.define("EXP", 0.0);
      REWARD_4_ITEM = BUILDER.define("Item", "");
      REWARD_4_ITEM_COUNT = BUILDER.define("Item Count", 0.0);
      BUILDER.pop();
      BUILDER.push("5");
      REWARD_5_DAY = BUILDER.define("Day", 0.0);
      REWARD_5_MESSAGE = BUILDER.define("Message", "");
      REWARD_5_COMMAND = BUILDER.define("Command", "");
      REWARD_5_EXP = BUILDER.define("EXP", 0.0);
      REWARD_5_ITEM = BUILDER.define("Item", "");
      REWARD_5_ITEM_COUNT = BUILDER.define("Item Count", 0.0);
      BUILDER.pop();
      // Closes Rewards, so Texts below is a top-level section and not a sixth reward slot.
      BUILDER.pop();
      BUILDER.push("Texts");
      // Templates here mix the date and day placeholders from Help with command-specific ones such
      // as %day%, %player% and %newday%.
      TEXTS_CSD_TEXT = BUILDER.define("Chat show day(s) Text", "§6§l[§b§lDay Counter§6§l] §fToday is §b§l%date_day%§6§l/§b§l%date_month%§6§l/§b§l%date_year% §fand the §b§l%server_days%§f. Day!");
      // Add, set and reset each come in a player form, which names %player%, and a server form,
      // which prints a fixed label.
      TEXTS_COMM_ADD_P = BUILDER.define("Command add (player)", "§6§l[§b§lDay Counter§6§l] §fYou have added §b§l%day%§f day(s) to §6§l%player% §fday(s). Now: §e%newday%");
      TEXTS_COMM_ADD_S = BUILDER.define("Command add (server)", "§6§l[§b§lDay Counter§6§l] §fYou have added §b§l%day%§f day(s) to §6§lSERVER §fday(s). Now: §e%newday%");
      TEXTS_COMM_SET_P = BUILDER.define("Command set (player)", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l%day%§f day(s) of §6§l%player% §fday(s).");
      TEXTS_COMM_SET_S = BUILDER.define("Command set (server)", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l%day%§f day(s) of §6§lSERVER §fday(s).");
      TEXTS_COMM_RESET_P = BUILDER.define("Command reset (player)", "§6§l[§b§lDay Counter§6§l] §fYou resetted §6§l%player% §fday(s).");
      TEXTS_COMM_RESET_S = BUILDER.define("Command reset (server)", "§6§l[§b§lDay Counter§6§l] §fYou resetted §6§lSERVER §fday(s).");
      TEXTS_COMM_DATE_Y_SET = BUILDER.define("Command date year set", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l%date_year%§f year(s) of the §6§lDate§f.");
      TEXTS_COMM_DATE_M_SET = BUILDER.define("Command date month set", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l%date_month%§f month(s) of the §6§lDate§f.");
      TEXTS_COMM_DATE_D_SET = BUILDER.define("Command date day set", "§6§l[§b§lDay Counter§6§l] §fYou set §b§l%date_day%§f day(s) of the §6§lDate§f.");
      // Key names with spaces and parentheses are kept verbatim as config paths, so renaming one
      // makes it a new entry.
      TEXTS_POSSIBLE_SYNC = BUILDER.define("Possible Sync", "§6§l[§b§lDay Counter§6§l] §6The mod has §f§ldetected §6that this mod was used before the §b§lDate Update§6. If you want you can §b§lsynchronize §6§your §f§lDays and the Date §6with the §c§l/daycounter sync §6command.");
      TEXTS_SYNCED = BUILDER.define("Successfully Syncd", "§6§l[§b§lDay Counter§6§l] §fThe §a§lsynchronization §fhas successfully completed! Current date: §6%date_day%§b/§6%date_month%§b/§6%date_year%");
      BUILDER.pop();
      // build must run after the final pop; any define placed after this line would not be part of
      // SPEC.
      SPEC = BUILDER.build();
   }
}
