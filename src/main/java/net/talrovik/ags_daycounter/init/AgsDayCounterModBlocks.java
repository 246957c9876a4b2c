package net.talrovik.ags_daycounter.init;

import net.talrovik.ags_daycounter.block.CalendarBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AgsDayCounterModBlocks {
	/**
	 * The namespace must match the "ags_day_counter:" prefix used by the advancement ids. The
	 * supplier runs only when NeoForge fires block registration.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "ags_day_counter");
	public static final DeferredHolder<Block, Block> CALENDAR = REGISTRY.register("calendar", () -> new CalendarBlock());
}
