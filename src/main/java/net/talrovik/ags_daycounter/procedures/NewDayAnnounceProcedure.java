package net.talrovik.ags_daycounter.procedures;

import java.util.ArrayList;

import net.talrovik.ags_daycounter.configuration.ConfigConfiguration;
import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Tells every player of the world that a new day has come, in the way "New Day Text" Display
 * chooses, plays the new day sound and grants the day advancements.
 */
public class NewDayAnnounceProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String display = ConfigConfiguration.UI_NDT_DISPLAY.get();
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (entityiterator instanceof ServerPlayer _player) {
				// Title and Subtitle Text are JSON texts; a subtitle shows only with a title, so the
				// subtitle mode sends an empty one.
				if (display.equals("title") || display.equals("subtitle")) {
					AgsDayCounterModVariables.sentValue = ConfigConfiguration.TEXTS_TITLE.get();
					_player.connection.send(new ClientboundSetTitleTextPacket(display.equals("title")
							? Component.Serializer.fromJson(SwapValuesProcedure.execute(world, _player), _player.level().registryAccess())
							: Component.literal("")));
					AgsDayCounterModVariables.sentValue = ConfigConfiguration.TEXTS_SECONDARY_TITLE.get();
					_player.connection.send(new ClientboundSetSubtitleTextPacket(Component.Serializer.fromJson(SwapValuesProcedure.execute(world, _player), _player.level().registryAccess())));
				} else if (display.equals("chat") || display.equals("actionbar")) {
					AgsDayCounterModVariables.sentValue = display.equals("chat") ? ConfigConfiguration.TEXTS_CSD_TEXT.get() : ConfigConfiguration.UI_NDT_ACTIONBAR_TEXT.get();
					_player.displayClientMessage(Component.literal(SwapValuesProcedure.execute(world, _player)), display.equals("actionbar"));
				}
				if (ConfigConfiguration.SOUND_ENABLED.get())
					_player.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.MASTER, 1, 1);
				AdvancementGiverProcedure.execute(_player);
			}
		}
	}
}
