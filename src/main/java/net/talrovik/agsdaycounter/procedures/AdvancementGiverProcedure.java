/*
 * Reads an entity's Days from its player-variables capability and checks it against five
 * thresholds: 1, 10, 100, 1000 and 5000 days. For each threshold reached, every criterion of the
 * matching ags_day_counter advancement is passed to m_135988_ on the player's m_8960_ object,
 * unless m_8193_ already returns true for that progress. The five blocks are independent, so one
 * call can handle several; a Days value of 150 goes through the 1, 10 and 100 blocks. Nothing
 * happens when enable_advancements is false or the entity is not a ServerPlayer.
 */
package net.talrovik.agsdaycounter.procedures;

import net.talrovik.agsdaycounter.network.AgsDayCounterModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class AdvancementGiverProcedure {
	/**
	 * Null entities are ignored. The command-add procedure calls this right after it updates Days.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (AgsDayCounterModVariables.enable_advancements == true) {
			// When the capability is absent, orElse supplies a new PlayerVariables, so Days is
			// read from that object's default value. The lookup is repeated for each threshold.
			if (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days >= 1) {
				// True when the entity is not a ServerPlayer or its level is not a ServerLevel,
				// because the first operand is then null and || skips the second. Also true when
				// m_8193_ on the progress returns false. The instanceof test below then filters
				// out entities that are not players.
				if (((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel ? _plr0.m_8960_()
						.m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:firts_day_advancement"))) : null) == null
						|| !(entity instanceof ServerPlayer _plrHasAdv ? _plrHasAdv.m_8960_()
								.m_135996_(_plrHasAdv.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:firts_day_advancement"))) : null)
										.m_8193_())) {
					if (entity instanceof ServerPlayer player) {
						// The id strings, such as firts_day_advancement, must match the
						// advancement ids exactly as spelled.
						Advancement _adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:firts_day_advancement"));
						AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
						// Rechecked on the progress fetched here, so criteria are passed only
						// while m_8193_ returns false.
						if (!_ap.m_8193_()) {
							// Each criterion name from m_8219_ is passed to m_135988_ together
							// with the advancement, one call per criterion.
							for (String criteria : _ap.m_8219_())
								player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
			// Same pattern as the first block, keyed to the tenth_day id. A player at Days 10
			// reaches both this block and the one above.
			if (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days >= 10) {
				if (((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel ? _plr0.m_8960_()
						.m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:tenth_day_advancement"))) : null) == null
						|| !(entity instanceof ServerPlayer _plrHasAdv ? _plrHasAdv.m_8960_()
								.m_135996_(_plrHasAdv.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:tenth_day_advancement"))) : null)
										.m_8193_())) {
					if (entity instanceof ServerPlayer player) {
						Advancement _adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:tenth_day_advancement"));
						AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
			// The comparison uses the raw double, so Days 99.5 does not reach this block even
			// though the calendar text would round it to 100.
			if (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days >= 100) {
				if (((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel ? _plr0.m_8960_()
						.m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:hundredth_day_advancement"))) : null) == null
						|| !(entity instanceof ServerPlayer _plrHasAdv ? _plrHasAdv.m_8960_()
								.m_135996_(_plrHasAdv.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:hundredth_day_advancement"))) : null)
										.m_8193_())) {
					if (entity instanceof ServerPlayer player) {
						Advancement _adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:hundredth_day_advancement"));
						AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
			// Reached only at 1000 days or more, after the 1, 10 and 100 blocks have already run
			// in this same call.
			if (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days >= 1000) {
				if (((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel ? _plr0.m_8960_()
						.m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:thousandth_day_advancement"))) : null) == null
						|| !(entity instanceof ServerPlayer _plrHasAdv ? _plrHasAdv.m_8960_()
								.m_135996_(_plrHasAdv.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:thousandth_day_advancement"))) : null)
										.m_8193_())) {
					if (entity instanceof ServerPlayer player) {
						Advancement _adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:thousandth_day_advancement"));
						AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
			// Highest threshold; there is no check beyond 5000 days.
			if (entity.getCapability(AgsDayCounterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AgsDayCounterModVariables.PlayerVariables()).Days >= 5000) {
				if (((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel ? _plr0.m_8960_()
						.m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:five_thousandth_day_advancement"))) : null) == null
						|| !(entity instanceof ServerPlayer _plrHasAdv ? _plrHasAdv.m_8960_()
								.m_135996_(_plrHasAdv.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:five_thousandth_day_advancement"))) : null)
										.m_8193_())) {
					if (entity instanceof ServerPlayer player) {
						Advancement _adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ags_day_counter:five_thousandth_day_advancement"));
						AdvancementProgress _ap = player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
		}
	}
}
