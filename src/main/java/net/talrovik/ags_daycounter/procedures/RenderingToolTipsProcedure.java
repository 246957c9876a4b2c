/*
 * Adds two configurable lines to the client tooltip of one configured item, shown when the
 * item-lore setting is on. The hovered stack's item is compared with the registry entry for the
 * configured item id. If they match, two lines from the config are inserted just below the item
 * name. In each line, $player_days$ is replaced by the rounded player-attached day count and
 * $server_days$ by the rounded world day count.
 */
package net.talrovik.ags_daycounter.procedures;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.talrovik.ags_daycounter.network.AgsDayCounterModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@Mod.EventBusSubscriber
public class RenderingToolTipsProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onItemTooltip(ItemTooltipEvent event) {
		// When the event carries no entity, execute returns without changing the tooltip.
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * Public overload for callers that have no event. It passes null as the event.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		execute(null, entity, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
		if (entity == null || tooltip == null)
			return;
		if (AgsDayCounterModVariables.ConfigItemLoreEnabled) {
			// The config id is lowercased with the English locale, so locale case rules cannot
			// alter the text before it is parsed as a resource id.
			if (itemstack.getItem() == BuiltInRegistries.ITEM
					.get(new ResourceLocation(AgsDayCounterModVariables.ConfigCalendarItem.toLowerCase(Locale.ENGLISH)))) {
				// Index 1 places this line directly after the item name at index 0. The
				// placeholders go through Math.round, so a stored 12.6 is shown as 13.
				tooltip.add(1,
						Component.literal(AgsDayCounterModVariables.ConfigItemLoreLine1
										.replace("$player_days$", "" + Math.round((entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays))
										.replace("$server_days$", "" + Math.round(AgsDayCounterModVariables.WorldVariables.get(entity.level()).DataServerDays))));
				// Inserted at index 2, directly below the first lore line, so both lines come
				// before the rest of the tooltip.
				tooltip.add(2,
						Component.literal(AgsDayCounterModVariables.ConfigItemLoreLine2
										.replace("$player_days$", "" + Math.round((entity.getData(AgsDayCounterModVariables.PLAYER_VARIABLES)).DataPlayerDays))
										.replace("$server_days$", "" + Math.round(AgsDayCounterModVariables.WorldVariables.get(entity.level()).DataServerDays))));
			}
		}
	}
}
