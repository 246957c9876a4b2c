// Stand-in for Minecraft's Objective: a named scoreboard objective and its scores by holder name.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	public final Map<String, Integer> scores = new LinkedHashMap<>();
	private final String name;

	public Objective(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
