// Stand-in for Minecraft's SoundEvents: the game's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(new ResourceLocation("entity.player.levelup"));
}
