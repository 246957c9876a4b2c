// Stand-in for Minecraft's Player: chat and action bar messages, inventory and experience; the host
// shows everything that reaches the player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level, String name) {
		super(level, name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void giveExperiencePoints(int amount) {
		receive("xp", "+" + amount);
	}

	public void displayClientMessage(Component message, boolean overlay) {
		receive(overlay ? "actionbar" : "chat", message.getString());
	}

	public void receive(String kind, String text) {
		MinecraftServer.show(getScoreboardName() + " " + kind + ": " + text);
	}
}
