/*
 * Deferred item register in the mod's namespace with two entries: a BlockItem for the calendar
 * block, whose supplier looks the block up only when registration runs, so the block must be
 * registered by then, and the standalone CalendarItem.
 */
package net.talrovik.ags_daycounter.init;

import net.talrovik.ags_daycounter.item.CalendarItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AgsDayCounterModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "ags_day_counter");
	public static final DeferredHolder<Item, Item> CALENDAR = REGISTRY.register("calendar", () -> new BlockItem(AgsDayCounterModBlocks.CALENDAR.get(), new Item.Properties()));
	public static final DeferredHolder<Item, Item> CALENDAR_ITEM = REGISTRY.register("calendar_item", () -> new CalendarItem());
}
