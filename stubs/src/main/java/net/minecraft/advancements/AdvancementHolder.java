// Stand-in for Minecraft's AdvancementHolder: an advancement by id, with its title and criteria.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, String title, List<String> criteria) {
}
