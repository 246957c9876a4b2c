// Stand-in for Minecraft's Level: a dimension with its time and scoreboard.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");

	public boolean isClientSide() {
		// Always false here, as for Minecraft's server levels.
		return false;
	}

	public abstract Scoreboard getScoreboard();

	public abstract ResourceKey<Level> dimension();

	public abstract long getDayTime();

	public abstract RegistryAccess registryAccess();
}
