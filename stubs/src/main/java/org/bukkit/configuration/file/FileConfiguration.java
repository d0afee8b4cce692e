// Stand-in for the Bukkit API (org.bukkit), which no registry here serves.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {

	Map<?, ?> root = Map.of();

	public double getDouble(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
