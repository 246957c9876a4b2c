/*
 * Builds the creative-mode tab only when load() is called. Until then TAB_DAY_COUNTER_CREATIVE_TAB
 * stays null, so load() must run before anything reads the field.
 */
package net.talrovik.agsdaycounter.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class AgsDayCounterModTabs {
	public static void load() {
		TAB_DAY_COUNTER_CREATIVE_TAB = new CreativeModeTab("tabday_counter_creative_tab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(AgsDayCounterModItems.CALENDAR_ITEM.get());
			}

			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}

	public static CreativeModeTab TAB_DAY_COUNTER_CREATIVE_TAB;
}
