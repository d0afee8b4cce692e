// Stand-in for the Bukkit API (org.bukkit), which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<?, ?> root = new Yaml().load(reader);
			if (root != null) {
				config.root = root;
			}
		} catch (FileNotFoundException e) {
			// a missing file reads as empty
		} catch (IOException e) {
			// Bukkit logs this error and returns the configuration; this stub throws.
			throw new UncheckedIOException(e);
		}
		return config;
	}
}
