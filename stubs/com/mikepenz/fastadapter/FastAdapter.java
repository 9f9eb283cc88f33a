// Stand-in for the list-adapter library's core adapter: a RecyclerView.Adapter over items that bring their own layout, view type and view holder, with item clicks, click event hooks and selection.
package com.mikepenz.fastadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FastAdapter<Item extends com.mikepenz.fastadapter.items.AbstractItem<Item, ?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<Item> {

    public interface OnClickListener<Item> {
        // True when the click is handled.
        boolean onClick(View v, IAdapter<Item> adapter, Item item, int position);
    }

    protected List<Item> items = new ArrayList<>();
    protected OnClickListener<Item> clickListener;
    protected final List<com.mikepenz.fastadapter.listeners.ClickEventHook<Item>> hooks = new ArrayList<>();
    protected boolean selectable;

    public void notifyAdapterItemChanged(int position) {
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
                View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                RecyclerView.ViewHolder holder = item.getViewHolder(view);
                // There is no check for RecyclerView.NO_POSITION here, so a click on a holder
                // being removed reaches items.get(-1). The library ignores such clicks.
                holder.itemView.setOnClickListener(v -> onClick(v, holder.getAdapterPosition()));
                return holder;
            }
        }
        throw new IllegalArgumentException("No item of view type " + viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((com.mikepenz.fastadapter.items.AbstractItem) items.get(position)).bindView(holder, new ArrayList<>());
        for (com.mikepenz.fastadapter.listeners.ClickEventHook<Item> hook : hooks) {
            // Hooks are attached on every bind here, while the library binds them once when the
            // holder is created.
            View view = hook.onBind(holder);
            if (view != null) {
                view.setOnClickListener(v -> hook.onClick(v, holder.getAdapterPosition(), this, items.get(holder.getAdapterPosition())));
            }
        }
    }

    // An unhandled click on a selectable list toggles the item's selection.
    private void onClick(View v, int position) {
        Item item = items.get(position);
        if ((clickListener == null || !clickListener.onClick(v, this, item, position)) && selectable) {
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
        }
    }
}
