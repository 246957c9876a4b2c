// Stand-in for NeoForge's ModConfigSpec: a mod's config values by section path, read from a TOML file;
// missing or mistyped values are set back to their defaults and the file is rewritten with comments.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedFileConfig config;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		CommentedFileConfig loaded = CommentedFileConfig.builder(file).preserveInsertionOrder().build();
		loaded.load();
		boolean corrected = false;
		for (ConfigValue<?> value : values) {
			// Only checks that the stored value has the default's class; NeoForge's own spec also
			// runs each value's validator, such as a range, and corrects values that fail it.
			if (!value.defaultValue.getClass().isInstance(loaded.get(value.path))) {
				loaded.set(value.path, value.defaultValue);
				corrected = true;
			}
			if (value.comment != null)
				loaded.setComment(value.path, value.comment);
		}
		if (corrected)
			loaded.save();
		config = loaded;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> valuePath = new ArrayList<>(path);
			valuePath.add(name);
			ConfigValue<T> value = new ConfigValue<>(valuePath, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			ModConfigSpec spec = new ModConfigSpec(values);
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private ModConfigSpec spec;

		private ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@Override
		public T get() {
			// Before load this stub returns the default value, unlike NeoForge, which throws an
			// IllegalStateException.
			return spec.config == null ? defaultValue : spec.config.get(path);
		}

		public void set(T value) {
			spec.config.set(path, value);
		}
	}
}
