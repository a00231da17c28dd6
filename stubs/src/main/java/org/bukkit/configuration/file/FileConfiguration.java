/*
 * Has no defaults; set needs an existing parent section.
 */
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration: YAML values on dotted paths. */
public class FileConfiguration {

    private final Map<String, Object> root;

    public FileConfiguration(Map<String, Object> root) { this.root = root; }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public boolean getBoolean(String path) { return get(path) instanceof Boolean b && b; }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public List<Map<?, ?>> getMapList(String path) { return get(path) instanceof List<?> list ? list.stream().<Map<?, ?>>map(Map.class::cast).toList() : List.of(); }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        int dot = path.lastIndexOf('.');
        ((Map<String, Object>) get(path.substring(0, dot))).put(path.substring(dot + 1), value);
    }
}
