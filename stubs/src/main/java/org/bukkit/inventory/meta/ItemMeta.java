// Paper API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    final PersistentDataContainer container = new PersistentDataContainer();
    String displayName;
    /**
     * This stub gives an empty list when unset, whereas Bukkit's getLore gives null.
     */
    List<String> lore = List.of();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return container; }
}
