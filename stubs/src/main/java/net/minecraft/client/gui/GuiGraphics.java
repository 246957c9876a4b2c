// Stand-in for Minecraft's GuiGraphics: the scaled screen; the host shows each string drawn as "hud x,y: text".
package net.minecraft.client.gui;

import net.minecraft.server.MinecraftServer;

public class GuiGraphics {
	private final int width;
	private final int height;

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		MinecraftServer.show("hud " + x + "," + y + ": " + text);
		return x + font.width(text);
	}
}
