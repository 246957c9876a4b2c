/*
 * Tells a player that a feature is switched off, but only when UI_DFT_ENABLED is on in config;
 * otherwise it stays silent. The text comes from TEXTS_DISABLED_FEATURE_TEXT through sentValue and
 * SwapValuesProcedure, and is sent only on the server side.
 */
package net.talrovik.ags_daycounter.procedures;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class FeatureDisabledAlertProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (ConfigConfiguration.UI_DFT_ENABLED.get() == true) {
			AgsDayCounterModVariables.sentValue = ConfigConfiguration.TEXTS_DISABLED_FEATURE_TEXT.get();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((SwapValuesProcedure.execute(world, entity))), false);
		}
	}
}
