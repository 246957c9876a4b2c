// Stand-in for Minecraft's Font: text width in GUI pixels, with the default font's character advances;
// § codes take no room and bold text one more pixel a character.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		int width = 0;
		boolean bold = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '§' && i + 1 < text.length()) {
				char code = Character.toLowerCase(text.charAt(++i));
				bold = code == 'l' || (bold && "kmno".indexOf(code) >= 0);
				continue;
			}
			width += advance(c) + (bold ? 1 : 0);
		}
		return width;
	}

	private static int advance(char c) {
		if ("!,.:;|i'".indexOf(c) >= 0)
			return 2;
		if ("l`".indexOf(c) >= 0)
			return 3;
		if (" It[]()\"*".indexOf(c) >= 0)
			return 4;
		if ("fk<>".indexOf(c) >= 0)
			return 5;
		return 6;
	}
}
