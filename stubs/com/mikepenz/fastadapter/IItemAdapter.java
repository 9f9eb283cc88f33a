// Stand-in for the list-adapter library's item adapter interface, which holds the filter predicate: true drops the item for the filter text.
package com.mikepenz.fastadapter;

public interface IItemAdapter {

    interface Predicate<Item> {
        boolean filter(Item item, CharSequence constraint);
    }
}
