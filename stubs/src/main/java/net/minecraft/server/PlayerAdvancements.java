// Stand-in for Minecraft's PlayerAdvancements: one player's progress; the host shows each advancement made.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	public final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
	private final ServerPlayer player;

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		return progress.computeIfAbsent(advancement, holder -> new AdvancementProgress(holder.criteria()));
	}

	public boolean award(AdvancementHolder advancement, String criterion) {
		AdvancementProgress advancementProgress = getOrStartProgress(advancement);
		boolean granted = advancementProgress.grantProgress(criterion);
		// Unlike Minecraft, completing an advancement grants no rewards here; this stub only shows
		// its title.
		if (granted && advancementProgress.isDone())
			player.receive("advancement", advancement.title());
		return granted;
	}
}
