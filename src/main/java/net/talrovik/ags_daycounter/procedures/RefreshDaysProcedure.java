/*
 * Copies the mod's day and date values into vanilla scoreboard objectives for every online player,
 * then triggers the new-day announcement and the reward check. Each of the five objectives is a
 * dummy objective created on first use. The player's own day count goes into one of them; the
 * world's server day count, year, month and day go into the others, so every player carries the
 * same world values. Nothing runs unless a non-null entity is passed.
 */
package net.talrovik.ags_daycounter.procedures;

import java.util.ArrayList;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class RefreshDaysProcedure {
	/**
	 * Only NewDayAnnounceProcedure uses the entity, but a null entity stops the whole refresh,
	 * including the reward check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Loops over a snapshot of the player list, as the reward procedure does.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			{
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ags_daycounter_VanillaPlayerDayCount");
				if (_so == null) {
					_so = _sc.addObjective("ags_daycounter_VanillaPlayerDayCount", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_VanillaPlayerDayCount"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Day values are cast to int, which truncates any fraction, e.g. 4.9 becomes 4.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(
						(int) ((entityiterator.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays));
			}
			{
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ags_daycounter_VanillaWorldDayCount");
				if (_so == null) {
					_so = _sc.addObjective("ags_daycounter_VanillaWorldDayCount", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_VanillaWorldDayCount"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// World values are stored under each player's name so commands can read them per
				// player, even though they are identical for all players.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set((int) (AgsDayCounterModVariables.WorldVariables.get(world).DataServerDays));
			}
			{
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ags_daycounter_DateYear");
				if (_so == null) {
					_so = _sc.addObjective("ags_daycounter_DateYear", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_DateYear"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set((int) (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemYear));
			}
			{
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ags_daycounter_DateMonth");
				if (_so == null) {
					_so = _sc.addObjective("ags_daycounter_DateMonth", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_DateMonth"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(
						(int) (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemMonth));
			}
			{
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ags_daycounter_DateDay");
				if (_so == null) {
					_so = _sc.addObjective("ags_daycounter_DateDay", ObjectiveCriteria.DUMMY, Component.literal("ags_daycounter_DateDay"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set((int) (AgsDayCounterModVariables.WorldVariables.get(world).DataDateSystemDay));
			}
		}
		// Runs after the scores are written and before the rewards. The reward check reads day
		// counts from the mod data itself, not from these objectives.
		NewDayAnnounceProcedure.execute(world, entity);
		GiveRewardsProcedure.execute(world, x, y, z);
	}
}
