// Stand-in for Minecraft's Entity, with NeoForge's data attachments: a named thing in a level.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final Level level;
	private final String name;

	protected Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	public Level level() {
		return level;
	}

	public String getScoreboardName() {
		return name;
	}

	public Component getDisplayName() {
		return Component.literal(name);
	}

	public double getX() {
		return 0;
	}

	public double getY() {
		return 64;
	}

	public double getZ() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), AttachmentType::create);
	}

	/** Sends the attachment to the client; in this one-process host the client reads this same entity. */
	public void syncData(Supplier<? extends AttachmentType<?>> type) {
	}
}
