// Stand-in for Minecraft's NumberFormat: how an objective shows its numbers (none is set by the mod).
package net.minecraft.network.chat.numbers;

public interface NumberFormat {
}
