// Stand-in for the list-adapter library's abstract item: its layout, view type, view holder and binding (which shows its selection).
package com.mikepenz.fastadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class AbstractItem<Item, VH extends RecyclerView.ViewHolder> {
    private boolean selected;

    // The view holder for a view inflated from the layout getLayoutRes().
    public abstract VH getViewHolder(View view);

    public void bindView(VH holder, List<Object> payloads) {
        holder.itemView.setSelected(selected);
    }

    public abstract int getLayoutRes();

    public abstract int getType();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
