// com.liba replacement.
package com.liba.menu;

import com.liba.menu.buttons.TextButton;
import java.util.function.BiConsumer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public record MenuSlot(TextButton button, BiConsumer<Player, InventoryClickEvent> action) {}
