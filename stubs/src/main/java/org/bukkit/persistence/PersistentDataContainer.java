// Paper API stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * The type goes unused here, whereas Bukkit converts values through it.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }

    public <T> T get(NamespacedKey key, PersistentDataType<T> type) { return type.type().cast(values.get(key)); }
}
