// Stand-in for the list-adapter library's item adapter: adds, sets and replaces its items, and filters them with a predicate through an android.widget.Filter.
package b.d.a.b.a;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import b.d.a.d.d_2;
import b.d.a.e_2;
import b.d.a.l.Predicate;

public class a_2<Item extends b.d.a.c.a_2<Item, ?>> extends e_2<Item> {
    private final ItemFilter filter = new ItemFilter();

    public int b() {
        return items.size();
    }

    // The adapter's own list: changes to it show after the next notify.
    public List<Item> m() {
        return items;
    }

    // Replaces the contents of the adapter's list.
    public void b(List<Item> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    // Takes the list as the adapter's list.
    public void c(List<Item> list) {
        items = list;
        notifyDataSetChanged();
    }

    public void a(List<Item> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void k() {
        notifyDataSetChanged();
    }

    public void d(int position) {
        notifyItemChanged(position);
    }

    public void b(boolean selectable) {
        this.selectable = selectable;
    }

    public void a(e_2.OnClickListener<Item> listener) {
        clickListener = listener;
    }

    public void a(b.d.a.d.a_2<Item> hook) {
        hooks.add(hook);
    }

    public ItemFilter l() {
        return filter;
    }

    // Shows the items the predicate keeps for the text; empty text shows all items again.
    public void a(CharSequence text) {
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
        private d_2<Item> listener;

        public void a(Predicate<Item> predicate) {
            this.predicate = predicate;
        }

        public void a(d_2<Item> listener) {
            this.listener = listener;
        }

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            List<Item> kept = new ArrayList<>();
            for (Item item : all) {
                if (TextUtils.isEmpty(text) || !predicate.a(item, text)) {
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
                    listener.f();
                }
            } else if (listener != null) {
                listener.a(text, items);
            }
        }
    }
}
