// Stand-in for Minecraft's LevelAccessor: a level as procedures get it.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends LevelReader {
	List<? extends Player> players();
}
