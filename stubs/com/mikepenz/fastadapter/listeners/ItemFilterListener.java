// Stand-in for the list-adapter library's filter listener: told the filtered items, or of a reset to all items.
package com.mikepenz.fastadapter.listeners;

import java.util.List;

public interface ItemFilterListener<Item> {
    void itemsFiltered(CharSequence constraint, List<Item> results);

    void onReset();
}
