// Stand-in for Minecraft's Scoreboard: objectives and their scores; the host shows each score that changes.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	public final Map<String, Objective> objectives = new LinkedHashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate,
			NumberFormat numberFormat) {
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		// Only the name is kept; criteria, display name and number format are ignored here.
		Objective objective = new Objective(name);
		objectives.put(name, objective);
		return objective;
	}

	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		String name = holder.getScoreboardName();
		objective.scores.putIfAbsent(name, 0);
		return new ScoreAccess() {
			@Override
			public int get() {
				return objective.scores.get(name);
			}

			@Override
			public void set(int value) {
				if (objective.scores.put(name, value) != value)
					MinecraftServer.show("score " + objective.getName() + " " + name + " = " + value);
			}
		};
	}
}
