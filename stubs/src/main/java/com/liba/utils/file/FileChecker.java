// com.liba replacement.
package com.liba.utils.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class FileChecker {
    final YamlConfiguration configuration;

    public FileChecker(String path) {
        File file = new File(path);
        configuration = YamlConfiguration.loadConfiguration(file);
        needle();
        try {
            configuration.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void needle();

    public void addParam(String key, Object value) {
        if (!configuration.contains(key)) configuration.set(key, value);
    }

    public String getString(String key) { return configuration.getString(key); }

    public List<String> getStringOrList(String key) {
        return configuration.get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(getString(key));
    }

    public List<String> getStringOrList(String key, Map<String, String> placeholders) {
        return getStringOrList(key).stream().map(line -> fill(line, placeholders)).toList();
    }

    public String getFormatted(String key, Map<String, String> placeholders) { return fill(getString(key), placeholders); }

    private static String fill(String text, Map<String, String> placeholders) {
        for (String placeholder : placeholders.keySet()) text = text.replace(placeholder, placeholders.get(placeholder));
        return text;
    }
}
