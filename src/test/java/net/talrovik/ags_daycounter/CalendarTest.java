/*
 * Drives the calendar block, the calendar item, its tooltip and the HUD through console lines,
 * with Steve at 3 player days and the overworld at 5 server days before each test. Static fields
 * outlive the server each test starts, so after each test the JSON config is reloaded and the
 * counter choice and HUD fields the tests change are set back by hand.
 */
package net.talrovik.ags_daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.talrovik.ags_daycounter.procedures.LoadConfigFileProcedure;

class CalendarTest extends HostTest {
	/**
	 * The feature-disabled text as the JSON config sets it, shown to Steve in chat.
	 */
	static final String DISABLED = "Steve chat: §6§l[§b§lDay Counter§6§l] §fThis feature is §c§ldisabled §fin the config!";

	@BeforeEach
	void days() {
		server.getPlayer("Steve").getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays = 3;
		AgsDayCounterModVariables.WorldVariables.get(server.overworld()).DataServerDays = 5;
	}

	@AfterEach
	void reloadJsonConfig() {
		LoadConfigFileProcedure.execute();
		AgsDayCounterModVariables.WhichCounter = "mod";
		AgsDayCounterModVariables.ui_text_display = "always";
		AgsDayCounterModVariables.ui_text_position = "top_left";
		AgsDayCounterModVariables.ui_text_line_2 = "";
		AgsDayCounterModVariables.ui_text_plus_height = 0;
	}

	@Test
	void theCalendarBlockTellsTheDay() {
		AgsDayCounterModVariables.text_chat_show_day = "Today is the $day$. day";
		// which_day is "server" after loading, so $day$ becomes the 5 server days and not Steve's
		// 3.
		assertEquals(List.of("Steve chat: Today is the 5. day"), run("use Steve ags_day_counter:calendar"));
	}

	@Test
	void theCalendarBlockReadsTheChosenCounterAndDays() {
		// The set command writes the scoreboard copies, Steve's 3 and the server's 5; the values
		// changed after it touch only the mod's own counters, so the vanilla rows still read 3 and
		// 5.
		run("/daycounter set 3");
		server.getPlayer("Steve").getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays = 7;
		AgsDayCounterModVariables.WorldVariables.get(server.overworld()).DataServerDays = 6;
		AgsDayCounterModVariables.text_chat_show_day = "$day$";
		for (String[] counter : new String[][] {{"mod", "player", "7"}, {"mod", "server", "6"}, {"vanilla", "player", "3"}, {"vanilla", "server", "5"}}) {
			AgsDayCounterModVariables.WhichCounter = counter[0];
			AgsDayCounterModVariables.which_day = counter[1];
			assertEquals(List.of("Steve chat: " + counter[2]), run("use Steve ags_day_counter:calendar"), String.join(" ", counter));
		}
	}

	@Test
	void aDisabledCalendarBlockMayNotStandAndAlerts() {
		// Two separate switches: the config's BLOCK_ENABLED decides whether the block may stand,
		// while the static enable_calendar_block decides whether a right-click alerts instead of
		// telling the day.
		assertEquals(List.of("place ags_day_counter:calendar: may stand"), run("place Steve ags_day_counter:calendar"));
		ConfigConfiguration.BLOCK_ENABLED.set(false);
		assertEquals(List.of("place ags_day_counter:calendar: may not stand"), run("place Steve ags_day_counter:calendar"));
		AgsDayCounterModVariables.enable_calendar_block = false;
		assertEquals(List.of(DISABLED), run("use Steve ags_day_counter:calendar"));
	}

	@Test
	void theCalendarItemTellsTheDate() {
		// The date 1/1/2000 comes from the config defaults and the day from the 5 server days.
		assertEquals(List.of("Steve chat: §6§l[§b§lDay Counter§6§l] §fToday is §b§l1§6§l/§b§l1§6§l/§b§l2000 §fand the §b§l5§f. Day!"),
				run("click Steve ags_day_counter:calendar_item"));
		ConfigConfiguration.ITEM_ENABLED.set(false);
		assertEquals(List.of(DISABLED), run("click Steve ags_day_counter:calendar_item"));
	}

	@Test
	void theCalendarItemTooltipShowsPlayerAndServerDays() {
		// The block item has no lore, so hovering over it gives only its name line.
		assertEquals(List.of("tooltip: Calendar", "tooltip: §6Player days: §f3", "tooltip: §6Server days: §f5"), run("hover Steve ags_day_counter:calendar_item"));
		assertEquals(1, run("hover Steve ags_day_counter:calendar").size());
	}

	@Test
	void theHudShowsTheDay() {
		assertEquals(List.of("hud 5,5: §bDay§6: §f5"), run("hud Steve"));
	}

	@Test
	void theHudTextStandsWhereItsPositionSays() {
		AgsDayCounterModVariables.ui_text_line_2 = "§l11";
		AgsDayCounterModVariables.ui_text_plus_height = 3;
		// "Day: 5" is 30 pixels wide, the bold "11" 14.
		for (String[] position : new String[][] {{"top_left", "5,8", "5,18"}, {"top_center", "145,8", "153,18"}, {"top_right", "285,8", "301,18"},
				{"bottom_left", "5,221", "5,231"}, {"bottom_center", "145,221", "153,231"}, {"bottom_right", "285,221", "301,231"}}) {
			AgsDayCounterModVariables.ui_text_position = position[0];
			assertEquals(List.of("hud " + position[1] + ": §bDay§6: §f5", "hud " + position[2] + ": §l11"), run("hud Steve"), position[0]);
		}
	}

	@Test
	void theHudTextShowsAsItsDisplayModeSays() {
		AgsDayCounterModVariables.ui_text_display = "clock";
		assertEquals(List.of(), run("hud Steve"));
		// The give line shows its own output first, so the HUD line is the second entry.
		assertEquals("hud 5,5: §bDay§6: §f5", run("give Steve minecraft:clock", "hud Steve").get(1));
		AgsDayCounterModVariables.ui_text_display = "calendar";
		assertEquals(List.of(), run("hud Steve"));
		assertEquals("hud 5,5: §bDay§6: §f5", run("give Steve ags_day_counter:calendar_item", "hud Steve").get(1));
		AgsDayCounterModVariables.ui_text_display = "disabled";
		assertEquals(List.of(), run("hud Steve"));
		AgsDayCounterModVariables.ui_text_display = "always";
		// With the calendar block switched off, the HUD text is hidden even in the "always" mode.
		AgsDayCounterModVariables.enable_calendar_block = false;
		assertEquals(List.of(), run("hud Steve"));
	}
}
