// Stand-in for Minecraft's ObjectiveCriteria: what drives an objective (the mod uses dummy ones it sets itself).
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
	public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria();

	public enum RenderType {
		INTEGER
	}
}
