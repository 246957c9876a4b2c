/*
 * Registers one creative-mode tab in the ags_day_counter namespace, titled by a translation key
 * and using the calendar item as its icon. The tab lists the calendar block's item form first and
 * the calendar item second. Both are looked up inside suppliers, so no item is resolved until the
 * tab is actually built.
 */
package net.talrovik.ags_daycounter.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AgsDayCounterModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
			"ags_day_counter");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DAY_COUNTER_CREATIVE_TAB = REGISTRY.register(
			"day_counter_creative_tab", () -> CreativeModeTab.builder().title(Component.translatable("item_group.ags_day_counter.day_counter_creative_tab"))
					.icon(() -> new ItemStack(AgsDayCounterModItems.CALENDAR_ITEM.get())).displayItems((parameters, tabData) -> {
						tabData.accept(AgsDayCounterModBlocks.CALENDAR.get().asItem());
						tabData.accept(AgsDayCounterModItems.CALENDAR_ITEM.get());
					}).build());
}
