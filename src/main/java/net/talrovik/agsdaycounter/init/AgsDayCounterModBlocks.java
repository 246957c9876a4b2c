package net.talrovik.agsdaycounter.init;

import net.talrovik.agsdaycounter.block.CalendarBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AgsDayCounterModBlocks {
	/**
	 * The namespace must match the "ags_day_counter:" prefix used by the advancement ids. The
	 * supplier runs only when Forge fires block registration.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "ags_day_counter");
	public static final RegistryObject<Block> CALENDAR = REGISTRY.register("calendar", () -> new CalendarBlock());
}
