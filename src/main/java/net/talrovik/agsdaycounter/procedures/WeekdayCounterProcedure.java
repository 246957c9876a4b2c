/*
 * Sets the world's weekday_current text from a day count, which the global which_day setting takes
 * either from the entity's player capability or from the world's ServerDays. Counts 1 to 14 are
 * mapped to weekdays directly, with day 1 as Monday. Larger counts are divided by seven, and the
 * weekday is read from the rounded fraction of that quotient. Each assignment is followed by
 * syncData on the world variables, and a count that matches no branch leaves weekday_current
 * unchanged.
 */
package net.talrovik.agsdaycounter.procedures;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class WeekdayCounterProcedure {
	/**
	 * Returns before any capability lookup for a null entity; an entity without the player
	 * capability gets its day count from a fresh PlayerVariables instead.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double WEEK = 0;
		double WEEK2 = 0;
		double WEEK3 = 0;
		double sWEEK = 0;
		double pDAY = 0;
		double DAYS2 = 0;
		pDAY = (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables())).Days;
		DAYS2 = AgsDayCounterModVariables.WorldVariables.get(world).ServerDays;
		if (AgsDayCounterModVariables.which_day.equals("player")) {
			WEEK = (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables())).Days / 7;
		} else if (AgsDayCounterModVariables.which_day.equals("server")) {
			{
				WEEK = AgsDayCounterModVariables.WorldVariables.get(world).ServerDays / 7;
			}
		}
		// WEEK2 is the quotient rounded to two decimals and WEEK3 is the quotient rounded to a
		// whole number, both with DecimalFormat's default half-even rounding. Locale.ROOT keeps
		// '.' as the separator so Double.valueOf can parse the text back. For 20 days, 20/7 ≈
		// 2.857 gives WEEK2 2.86 and WEEK3 3.
		WEEK2 = Double.valueOf(new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(WEEK));
		// WEEK3 rounds up once the fraction passes one half, so later in the week the day is found
		// as WEEK3 minus an offset rather than plus one.
		WEEK3 = Double.valueOf(new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(WEEK));
		sWEEK = AgsDayCounterModVariables.WorldVariables.get(world).weekday;
		if (AgsDayCounterModVariables.which_day.equals("player")) {
			// Days 1 to 14 cover the first two weeks, so each weekday matches two values seven
			// apart; a count of 0, or a non-whole count under 15, matches no branch.
			if (pDAY < 15) {
				if (pDAY == 1 || pDAY == 8) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_monday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 2 || pDAY == 9) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_tuesday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 3 || pDAY == 10) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_wednesday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 4 || pDAY == 11) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_thursday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 5 || pDAY == 12) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_friday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 6 || pDAY == 13) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_saturday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (pDAY == 7 || pDAY == 14) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_sunday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				}
			}
		} else if (AgsDayCounterModVariables.which_day.equals("server")) {
			// Applies the same two-week table as the player branch, using the world's ServerDays.
			if (DAYS2 < 15) {
				if (DAYS2 == 1 || DAYS2 == 8) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_monday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 2 || DAYS2 == 9) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_tuesday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 3 || DAYS2 == 10) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_wednesday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 4 || DAYS2 == 11) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_thursday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 5 || DAYS2 == 12) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_friday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 6 || DAYS2 == 13) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_saturday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else if (DAYS2 == 7 || DAYS2 == 14) {
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_sunday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				}
			}
		}
		// && binds tighter than ||, so this reads as server mode past day 14 or player mode past
		// day 14, which is where the direct table stops.
		if (AgsDayCounterModVariables.which_day.equals("server") && DAYS2 > 14 || AgsDayCounterModVariables.which_day.equals("player") && pDAY > 14) {
			// For 15 days, 15/7 ≈ 2.143 gives WEEK2 2.14 and WEEK3 2, which this test compares
			// with 2 + 0.14 for Monday. Day 16 (2.29) and day 17 (2.43) are compared the same way
			// with 0.29 and 0.43 for Tuesday and Wednesday.
			if (WEEK2 == WEEK3 + 0.14) {
				sWEEK = 1;
				AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_monday;
				AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
			} else {
				if (WEEK2 == WEEK3 + 0.29) {
					sWEEK = 2;
					AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_tuesday;
					AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
				} else {
					if (WEEK2 == WEEK3 + 0.43) {
						sWEEK = 3;
						AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_wednesday;
						AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
					} else {
						// From the fourth day of a week on, WEEK3 has rounded up. For 18 days,
						// WEEK2 is 2.57 and WEEK3 is 3, which this test compares with 3 − 0.43 for
						// Thursday. Day 19 (2.71) and day 20 (2.86) lead to Friday and Saturday in
						// the same way.
						if (WEEK2 == WEEK3 - 0.43) {
							sWEEK = 4;
							AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_thursday;
							AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
						} else {
							if (WEEK2 == WEEK3 - 0.29) {
								sWEEK = 5;
								AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_friday;
								AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
							} else if (WEEK2 == WEEK3 - 0.14) {
								sWEEK = 6;
								AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_saturday;
								AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
							} else if (WEEK2 == WEEK3) {
								// A whole multiple of seven, such as 21 days where both values are
								// 3, is Sunday.
								sWEEK = 7;
								AgsDayCounterModVariables.WorldVariables.get(world).weekday_current = AgsDayCounterModVariables.weekday_text_sunday;
								AgsDayCounterModVariables.WorldVariables.get(world).syncData(world);
							}
						}
					}
				}
			}
		}
	}
}
