// com.liba replacement.
package com.liba.menu;

import com.liba.menu.buttons.TextButton;
import com.liba.utils.ItemUtil;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public abstract class ListedMenu<T> extends Menu {
    final int perPage;
    List<T> data;
    int page;

    public ListedMenu(String title, List<T> data, int rows) {
        super(title, rows * 9);
        this.perPage = (rows - 1) * 9;
        this.data = data;
    }

    public abstract MenuSlot getListedSlot(T item, int dataIndex, int slot);

    public abstract void onListedClick(T item, int dataIndex, int slot, Player player, InventoryClickEvent event);

    public void setData(List<T> data) { this.data = data; }

    @Override
    public void setItems() {
        for (int slot = 0; slot < perPage && page * perPage + slot < data.size(); slot++) {
            int dataIndex = page * perPage + slot, entrySlot = slot;
            T item = data.get(dataIndex);
            MenuSlot listed = getListedSlot(item, dataIndex, slot);
            addSlot(slot, new MenuSlot(listed.button(), (player, event) -> {
                listed.action().accept(player, event);
                onListedClick(item, dataIndex, entrySlot, player, event);
            }));
        }
        if (page > 0) addSlot(perPage, pageButton("&ePrevious page", page - 1));
        if ((page + 1) * perPage < data.size()) addSlot(perPage + 8, pageButton("&eNext page", page + 1));
    }

    private MenuSlot pageButton(String name, int target) {
        return new MenuSlot(new TextButton(ItemUtil.create(new ItemStack(Material.ARROW), name, List.of())), (player, event) -> {
            event.setCancelled(true);
            page = target;
            open(player);
        });
    }
}
