/*
 * Checks counting, dates, announcements, rewards and advancements against a world with Steve and
 * Alex, both by console lines and by calling procedures directly. The helpers read player days
 * from the attachment, the server days and date from the overworld's saved data, and scores from
 * the scoreboard copies the procedures keep.
 */
package net.talrovik.ags_daycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.talrovik.ags_daycounter.procedures.DateSystemProcedure;
import net.talrovik.ags_daycounter.procedures.GiveRewardsProcedure;
import net.talrovik.ags_daycounter.procedures.NewDayAnnounceProcedure;
import net.minecraft.commands.Commands;

class DayCountTest extends HostTest {
	double playerDays(String name) {
		return server.getPlayer(name).getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays;
	}

	AgsDayCounterModVariables.WorldVariables world() {
		return AgsDayCounterModVariables.WorldVariables.get(server.overworld());
	}

	List<Double> date() {
		return List.of(world().DataDateSystemDay, world().DataDateSystemMonth, world().DataDateSystemYear);
	}

	int score(String objective, String holder) {
		// Unboxing the entry throws when the objective or holder has no score, which fails the
		// test.
		return server.getScoreboard().getObjective(objective).scores.get(holder);
	}

	@Test
	void addCommandAddsTheArgumentsDaysToThePlayer() {
		List<String> shown = run("/daycounter add 3");
		assertEquals(3, playerDays("Steve"));
		// The command acts on its source's entity only, so Alex stays at 0.
		assertEquals(0, playerDays("Alex"));
		assertTrue(shown.contains("Steve chat: §6§l[§b§lDay Counter§6§l] §fYou have added §b§l3§f day(s) to §6§lSteve §fday(s). Now: §e3"), shown.toString());
	}

	@Test
	void setCommandSetsThePlayersDays() {
		List<String> shown = run("Alex: /daycounter set 12");
		assertEquals(12, playerDays("Alex"));
		// Set also writes the vanilla scoreboard copy.
		assertEquals(12, score("ags_daycounter_VanillaPlayerDayCount", "Alex"));
		assertTrue(shown.contains("Alex chat: §6§l[§b§lDay Counter§6§l] §fYou set §b§l12§f day(s) of §6§lAlex §fday(s)."), shown.toString());
	}

	@Test
	void syncRebuildsTheDateFromTheServerDays() {
		// 400 days from 1/1/2000 are a year and 40 days, as 400 new days would step them.
		world().DataServerDays = 400;
		world().DataDateSystemDay = 7;
		List<String> shown = run("/daycounter sync");
		// Months run to 30 days, so a year holds 360: 400 = 360 + 30 + 10, giving 1+10 = day 11,
		// month 2, year 2001. The day of 7 set first is ignored, as sync starts from the defaults.
		assertEquals(List.of(11.0, 2.0, 2001.0), date());
		assertTrue(shown.contains("Steve chat: §6§l[§b§lDay Counter§6§l] §fThe §a§lsynchronization §fhas successfully completed! Current date: §611§b/§62§b/§62001"),
				shown.toString());
	}

	@Test
	void aNewDayIsCountedAnnouncedRewardedAndAdvanced() {
		ConfigConfiguration.REWARD_1_DAY.set(1.0);
		ConfigConfiguration.REWARD_1_MESSAGE.set("Day one!");
		ConfigConfiguration.REWARD_1_EXP.set(5.0);
		ConfigConfiguration.REWARD_1_ITEM.set("minecraft:clock");
		ConfigConfiguration.REWARD_1_ITEM_COUNT.set(2.0);
		// 23999 ticks leave the day time one short of 24000, so nothing is shown; the single next
		// tick reaches it.
		assertEquals(List.of(), run("tick 23999"));
		List<String> shown = run("tick 1");
		// One new day adds a day to every player and to the server.
		assertEquals(List.of(1.0, 1.0, 1.0), List.of(playerDays("Steve"), playerDays("Alex"), world().DataServerDays));
		assertEquals(List.of(2.0, 1.0, 2000.0), date());
		assertEquals(1, score("ags_daycounter_VanillaWorldDayCount", "Alex"));
		assertEquals(2, score("ags_daycounter_DateDay", "Steve"));
		// The default display mode is title, so each player gets the day as title and the date as
		// subtitle, and the tier-one reward at day 1 pays both players.
		assertTrue(shown.containsAll(List.of("Steve title: 1. Day", "Alex subtitle: (2/1/2000)", "Alex sound: minecraft:entity.player.levelup", "Steve chat: Day one!",
				"Steve xp: +5", "Alex item: 2 minecraft:clock", "Alex advancement: First Day")), shown.toString());
	}

	@Test
	void theDateRollsOverAfterDay30AndMonth12() {
		world().DataDateSystemDay = 30;
		world().DataDateSystemMonth = 5;
		DateSystemProcedure.execute(server.overworld());
		// Day 30 rolls to day 1 of the next month, and month 12 rolls to month 1 of the next year.
		assertEquals(List.of(1.0, 6.0, 2000.0), date());
		world().DataDateSystemDay = 30;
		world().DataDateSystemMonth = 12;
		DateSystemProcedure.execute(server.overworld());
		assertEquals(List.of(1.0, 1.0, 2001.0), date());
	}

	List<String> announce(String display) {
		ConfigConfiguration.UI_NDT_DISPLAY.set(display);
		// The procedure announces to every player; only Steve's lines are kept so the expected
		// lists stay short.
		return shown(() -> NewDayAnnounceProcedure.execute(server.overworld(), server.getPlayer("Steve"))).stream().filter(line -> line.startsWith("Steve")).toList();
	}

	@Test
	void theAnnouncementFollowsItsDisplayModeAndSoundSwitch() {
		String sound = "Steve sound: minecraft:entity.player.levelup";
		assertEquals(List.of("Steve title: 0. Day", "Steve subtitle: (1/1/2000)", sound), announce("title"));
		// Subtitle mode still sends an empty title, since a subtitle shows only with a title.
		assertEquals(List.of("Steve title: ", "Steve subtitle: (1/1/2000)", sound), announce("subtitle"));
		assertEquals(List.of("Steve chat: §6§l[§b§lDay Counter§6§l] §fToday is §b§l1§6§l/§b§l1§6§l/§b§l2000 §fand the §b§l0§f. Day!", sound), announce("chat"));
		assertEquals(List.of("Steve actionbar: §f§lA new day has come! Today is the §6§l0§f§l.", sound), announce("actionbar"));
		// The disabled mode sends no text but still plays the sound, which only SOUND_ENABLED
		// turns off.
		assertEquals(List.of(sound), announce("disabled"));
		ConfigConfiguration.SOUND_ENABLED.set(false);
		assertEquals(List.of(), announce("disabled"));
	}

	@Test
	void eachRewardTierIsPaidOnceAndSkipsItsEmptyParts() {
		List<String> marked = new ArrayList<>();
		// Only "mark Steve" exists, so the command's $player$ run for Alex fails, and the list
		// records the runs that worked.
		server.getCommands().getDispatcher().register(Commands.literal("mark").then(Commands.literal("Steve").executes(context -> marked.add("Steve") ? 1 : 0)));
		ConfigConfiguration.REWARD_1_DAY.set(2.0);
		ConfigConfiguration.REWARD_1_COMMAND.set("mark $player$");
		ConfigConfiguration.REWARD_2_DAY.set(3.0);
		ConfigConfiguration.REWARD_2_MESSAGE.set("Tier two");
		// Tiers three to five are set out of reach so only tiers one and two can fire.
		for (var day : List.of(ConfigConfiguration.REWARD_3_DAY, ConfigConfiguration.REWARD_4_DAY, ConfigConfiguration.REWARD_5_DAY))
			day.set(100.0);
		world().DataServerDays = 2;
		// Tier one has no message, so at day 2 nothing is shown, yet its command runs and
		// RewardsGot rises to 1.
		assertEquals(List.of(), shown(() -> GiveRewardsProcedure.execute(server.overworld(), 0, 64, 0)).stream().filter(line -> line.startsWith("Steve")).toList());
		assertEquals(List.of("Steve"), marked);
		assertEquals(1, score("ags_daycounter_RewardsGot", "Steve"));
		world().DataServerDays = 3;
		List<String> shown = shown(() -> GiveRewardsProcedure.execute(server.overworld(), 0, 64, 0));
		// At day 3 tier two's message reaches both players and tier one's command does not run
		// again.
		assertEquals(List.of("Steve"), marked);
		assertTrue(shown.containsAll(List.of("Steve chat: Tier two", "Alex chat: Tier two")), shown.toString());
		assertFalse(shown(() -> GiveRewardsProcedure.execute(server.overworld(), 0, 64, 0)).contains("Steve chat: Tier two"));
	}

	@Test
	void advancementsAreGrantedOnceAtTheirDayThresholds() {
		// Setting 100 days crosses the 1, 10 and 100 thresholds but not 1000, and only for the
		// command's player.
		List<String> shown = run("/daycounter set 100");
		assertTrue(shown.containsAll(List.of("Steve advancement: First Day", "Steve advancement: Tenth Day", "Steve advancement: Hundredth Day")), shown.toString());
		assertFalse(shown.contains("Steve advancement: Thousandth Day"));
		assertFalse(shown.stream().anyMatch(line -> line.startsWith("Alex advancement")));
		// A second set to the same days grants nothing again.
		assertFalse(run("/daycounter set 100").stream().anyMatch(line -> line.contains("advancement")));
	}

	@Test
	void aWrongSecretCountsNoDay() {
		run("/daycounter count 5");
		assertEquals(List.of(0.0, 0.0), List.of(playerDays("Steve"), world().DataServerDays));
	}
}
