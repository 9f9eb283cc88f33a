// Stand-in for the list-adapter library's item adapter: adds, sets and replaces its items, and filters them with a predicate through an android.widget.Filter.
package com.mikepenz.fastadapter.commons.adapters;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.listeners.ItemFilterListener;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter.Predicate;

public class FastItemAdapter<Item extends com.mikepenz.fastadapter.items.AbstractItem<Item, ?>> extends FastAdapter<Item> {
    private final ItemFilter filter = new ItemFilter();

    public int getAdapterItemCount() {
        return items.size();
    }

    // The adapter's own list: changes to it show after the next notify.
    public List<Item> getAdapterItems() {
        return items;
    }

    // Replaces the contents of the adapter's list.
    public void set(List<Item> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    // Takes the list as the adapter's list.
    public void setNewList(List<Item> list) {
        items = list;
        notifyDataSetChanged();
    }

    public void add(List<Item> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Returns nothing in this stub, unlike the library's withSelectable, withOnClickListener and
     * withItemEvent, which return the adapter so that calls can be chained.
     */
    public void withSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void withOnClickListener(FastAdapter.OnClickListener<Item> listener) {
        clickListener = listener;
    }

    public void withItemEvent(com.mikepenz.fastadapter.listeners.ClickEventHook<Item> hook) {
        hooks.add(hook);
    }

    public ItemFilter getItemFilter() {
        return filter;
    }

    // Shows the items the predicate keeps for the text; empty text shows all items again.
    public void filter(CharSequence text) {
        if (!filter.filtering) {
            filter.all = new ArrayList<>(items);
            filter.filtering = true;
        }
        filter.filter(text);
    }

    public class ItemFilter extends Filter {
        private List<Item> all;
        private boolean filtering;
        private Predicate<Item> predicate;
        private ItemFilterListener<Item> listener;

        public void withFilterPredicate(Predicate<Item> predicate) {
            this.predicate = predicate;
        }

        public void withItemFilterListener(ItemFilterListener<Item> listener) {
            this.listener = listener;
        }

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            List<Item> kept = new ArrayList<>();
            for (Item item : all) {
                if (TextUtils.isEmpty(text) || !predicate.filter(item, text)) {
                    kept.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            items = (List<Item>) results.values;
            notifyDataSetChanged();
            if (TextUtils.isEmpty(text)) {
                filtering = false;
                if (listener != null) {
                    listener.onReset();
                }
            } else if (listener != null) {
                listener.itemsFiltered(text, items);
            }
        }
    }
}
