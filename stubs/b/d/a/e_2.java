// Stand-in for the list-adapter library's core adapter: a RecyclerView.Adapter over items that bring their own layout, view type and view holder, with item clicks, click event hooks and selection.
package b.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class e_2<Item extends b.d.a.c.a_2<Item, ?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements f<Item> {

    public interface OnClickListener<Item> {
        // True when the click is handled.
        boolean a(View v, f<Item> adapter, Item item, int position);
    }

    protected List<Item> items = new ArrayList<>();
    protected OnClickListener<Item> clickListener;
    protected final List<b.d.a.d.a_2<Item>> hooks = new ArrayList<>();
    protected boolean selectable;

    public void o(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items) {
            if (item.getType() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(item.a(), parent, false);
                RecyclerView.ViewHolder holder = item.a(view);
                holder.b.setOnClickListener(v -> onClick(v, holder.e()));
                return holder;
            }
        }
        throw new IllegalArgumentException("No item of view type " + viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((b.d.a.c.a_2) items.get(position)).a(holder, new ArrayList<>());
        for (b.d.a.d.a_2<Item> hook : hooks) {
            View view = hook.a(holder);
            if (view != null) {
                view.setOnClickListener(v -> hook.a(v, holder.e(), this, items.get(holder.e())));
            }
        }
    }

    // An unhandled click on a selectable list toggles the item's selection.
    private void onClick(View v, int position) {
        Item item = items.get(position);
        if ((clickListener == null || !clickListener.a(v, this, item, position)) && selectable) {
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
        }
    }
}
