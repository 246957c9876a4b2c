// Stand-in for NeoForge's NeoForgeRegistries: the registry of data attachment types.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
	/**
	 * This stub builds it from null; NeoForge builds a keyed registry.
	 */
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>(null);

	public static class Keys {
		public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = ResourceKey.create("neoforge:attachment_types");
	}
}
