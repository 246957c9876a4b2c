/*
 * Grants a player up to five milestone advancements, chosen by the value the player holds in the
 * scoreboard objective ags_daycounter_VanillaPlayerDayCount. The day count is read once per call,
 * then compared against the thresholds 1, 10, 100, 1000 and 5000 in turn. Each advancement is
 * completed by awarding all of its remaining criteria. The whole grant step is skipped when the
 * enable_advancements flag is off.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class AdvancementGiverProcedure {

	/**
	 * Returns at once for a null entity. Calling this repeatedly is harmless, because a completed
	 * advancement is skipped on later calls.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double days = 0;
		// The score is looked up under the entity's scoreboard name. If the objective does not
		// exist, the count is 0 and no milestone qualifies. If the objective exists,
		// getOrCreatePlayerScore adds an entry for a holder that has none yet. The int result is
		// widened to double for the comparisons below.
		days = new Object() {
			public int getScore(String score, Entity entity) {
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective(score);
				if (_so != null)
					return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
				return 0;
			}
		}.getScore("ags_daycounter_VanillaPlayerDayCount", entity);
		// Grant each milestone advancement not yet completed once the day count reaches it
		if (AgsDayCounterModVariables.enable_advancements) {
			// The milestone checks are separate ifs, not else-ifs. A count of 150 therefore grants
			// the 1, 10 and 100 day advancements in a single call. An entity that is not a server
			// player passes this test, but the instanceof check on the next line stops it from
			// being awarded anything.
			if ((days >= 1.0) && ((!(entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel)) || !_plr0.getAdvancements()
					.getOrStartProgress(_plr0.server.getAdvancements()
							.get(new ResourceLocation("ags_day_counter:firts_day_advancement"))).isDone())) {
				if (entity instanceof ServerPlayer _player) {
					ResourceLocation _adv = new ResourceLocation("ags_day_counter:firts_day_advancement");
					AdvancementHolder _ah = _player.server.getAdvancements().get(_adv);
					// An id that the server's advancement list does not know gives null, and
					// nothing is awarded.
					if (_ah != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_ah);
						if (!_ap.isDone()) {
							// Awarding every remaining criterion completes the advancement,
							// however many criteria it defines.
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_ah, _criteria);
						}
					}
				}
			}
			// The second milestone needs at least 10 days. It is checked even when the first
			// milestone was granted in this same call.
			if ((days >= 10.0) && ((!(entity instanceof ServerPlayer _plr1 && _plr1.level() instanceof ServerLevel)) || !_plr1.getAdvancements()
					.getOrStartProgress(_plr1.server.getAdvancements()
							.get(new ResourceLocation("ags_day_counter:tenth_day_advancement"))).isDone())) {
				if (entity instanceof ServerPlayer _player) {
					ResourceLocation _adv = new ResourceLocation("ags_day_counter:tenth_day_advancement");
					AdvancementHolder _ah = _player.server.getAdvancements().get(_adv);
					if (_ah != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_ah);
						if (!_ap.isDone()) {
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_ah, _criteria);
						}
					}
				}
			}
			// The third milestone needs at least 100 days.
			if ((days >= 100.0) && ((!(entity instanceof ServerPlayer _plr2 && _plr2.level() instanceof ServerLevel)) || !_plr2.getAdvancements()
					.getOrStartProgress(_plr2.server.getAdvancements()
							.get(new ResourceLocation("ags_day_counter:hundredth_day_advancement"))).isDone())) {
				if (entity instanceof ServerPlayer _player) {
					ResourceLocation _adv = new ResourceLocation("ags_day_counter:hundredth_day_advancement");
					AdvancementHolder _ah = _player.server.getAdvancements().get(_adv);
					if (_ah != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_ah);
						if (!_ap.isDone()) {
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_ah, _criteria);
						}
					}
				}
			}
			// The fourth milestone needs at least 1000 days.
			if ((days >= 1000.0) && ((!(entity instanceof ServerPlayer _plr3 && _plr3.level() instanceof ServerLevel)) || !_plr3.getAdvancements()
					.getOrStartProgress(_plr3.server.getAdvancements()
							.get(new ResourceLocation("ags_day_counter:thousandth_day_advancement"))).isDone())) {
				if (entity instanceof ServerPlayer _player) {
					ResourceLocation _adv = new ResourceLocation("ags_day_counter:thousandth_day_advancement");
					AdvancementHolder _ah = _player.server.getAdvancements().get(_adv);
					if (_ah != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_ah);
						if (!_ap.isDone()) {
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_ah, _criteria);
						}
					}
				}
			}
			// The highest milestone needs at least 5000 days. Counts above this grant nothing
			// further.
			if ((days >= 5000.0) && ((!(entity instanceof ServerPlayer _plr4 && _plr4.level() instanceof ServerLevel)) || !_plr4.getAdvancements()
					.getOrStartProgress(_plr4.server.getAdvancements()
							.get(new ResourceLocation("ags_day_counter:five_thousandth_day_advancement"))).isDone())) {
				if (entity instanceof ServerPlayer _player) {
					ResourceLocation _adv = new ResourceLocation("ags_day_counter:five_thousandth_day_advancement");
					AdvancementHolder _ah = _player.server.getAdvancements().get(_adv);
					if (_ah != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_ah);
						if (!_ap.isDone()) {
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_ah, _criteria);
						}
					}
				}
			}
		}
	}
}
