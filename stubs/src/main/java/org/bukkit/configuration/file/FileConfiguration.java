// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public String getString(String key) {
        // A non-string value throws here; Bukkit returns its toString().
        return (String) values.get(key);
    }

    public boolean getBoolean(String key) {
        return (boolean) values.getOrDefault(key, false);
    }

    public int getInt(String key) {
        return (int) values.getOrDefault(key, 0);
    }

    public List<String> getStringList(String key) {
        return (List<String>) values.getOrDefault(key, List.of());
    }
}
