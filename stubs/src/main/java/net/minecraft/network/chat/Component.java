// Stand-in for Minecraft's Component: a text, literal or translated, and JSON text read into one.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;
import net.minecraft.locale.Language;

public class Component {
	private final String text;
	private final boolean translate;

	private Component(String text, boolean translate) {
		this.text = text;
		this.translate = translate;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public String getString() {
		return translate ? Language.getInstance().getOrDefault(text) : text;
	}

	public static class Serializer {
		public static Component fromJson(String json, HolderLookup.Provider registries) {
			// The JSON is flattened into one literal, dropping the styles, events and translation
			// arguments that the real serializer keeps.
			return literal(plain(JsonParser.parseString(json)));
		}

		private static String plain(JsonElement element) {
			StringBuilder text = new StringBuilder();
			if (element.isJsonArray()) {
				element.getAsJsonArray().forEach(part -> text.append(plain(part)));
			} else if (element.isJsonObject()) {
				JsonObject object = element.getAsJsonObject();
				if (object.has("translate"))
					text.append(Language.getInstance().getOrDefault(object.get("translate").getAsString()));
				if (object.has("text"))
					text.append(object.get("text").getAsString());
				if (object.has("extra"))
					text.append(plain(object.get("extra")));
			} else {
				text.append(element.getAsString());
			}
			return text.toString();
		}
	}
}
