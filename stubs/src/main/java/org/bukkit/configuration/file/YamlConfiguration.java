// Stand-in for the Bukkit server: flat top-level YAML keys, parsed and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Never throws: a missing or malformed file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			// Bukkit logs a SEVERE message when a file is malformed or unreadable and stays silent
			// only when it is missing; this stub swallows every such failure without a word.
			return new YamlConfiguration();
		}
		return config;
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			values.clear();
			if (loaded instanceof Map) {
				((Map<?, ?>) loaded).forEach((key, value) -> values.put(String.valueOf(key), value));
			} else if (loaded != null) {
				throw new InvalidConfigurationException(new YAMLException("Top level is not a map"));
			}
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}
}
