/*
 * Shows the clicking player a chat line with a day count. Two static settings choose the source:
 * vanilla scoreboard objectives or the mod's own saved counters, each read either per player or
 * per world. The count is put into a message template, sent only from the server side, and only
 * while the calendar block is enabled; otherwise the disabled-feature alert runs instead.
 */
package net.talrovik.ags_daycounter.procedures;

import java.text.DecimalFormat;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class CalendarOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays 0 when either setting holds a value other than the ones checked below.
		double days = 0;
		if (AgsDayCounterModVariables.WhichCounter.equals("vanilla")) {
			if (AgsDayCounterModVariables.which_day.equals("player")) {
				days = new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(score);
						// Creates a zero score entry for this holder if none exists yet.
						if (_so != null)
							return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
						// A missing objective yields 0 rather than failing.
						return 0;
					}
				}.getScore("ags_daycounter_VanillaPlayerDayCount", entity);
			} else if (AgsDayCounterModVariables.which_day.equals("server")) {
				// Same lookup as above, reading the entity's own score name, but from the
				// world-day objective.
				days = new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(score);
						if (_so != null)
							return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
						return 0;
					}
				}.getScore("ags_daycounter_VanillaWorldDayCount", entity);
			}
		} else if (AgsDayCounterModVariables.WhichCounter.equals("mod")) {
			if (AgsDayCounterModVariables.which_day.equals("player")) {
				// A player without saved days gets a fresh PlayerVariables, so its default 0 is
				// shown.
				days = entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES).DataPlayerDays;
			} else if (AgsDayCounterModVariables.which_day.equals("server")) {
				days = AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays;
			}
		}
		if (AgsDayCounterModVariables.enable_calendar_block) {
			// Skipped on the client so the message is sent once, from the server. The "##" pattern
			// prints no fraction digits, so 12.0 shows as "12".
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal(AgsDayCounterModVariables.text_chat_show_day
								.replace("$weekday$", (AgsDayCounterModVariables.config_version))
								.replace("$day$", new DecimalFormat("##").format(days))),
						(false));
		} else {
			FeatureDisabledAlertProcedure.execute(world, entity);
		}
	}
}
