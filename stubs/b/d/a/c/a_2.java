// Stand-in for the list-adapter library's abstract item: its layout, view type, view holder and binding (which shows its selection).
package b.d.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class a_2<Item, VH extends RecyclerView.ViewHolder> {
    private boolean selected;

    // The view holder for a view inflated from the layout a().
    public abstract VH a(View view);

    public void a(VH holder, List<Object> payloads) {
        holder.b.setSelected(selected);
    }

    public abstract int a();

    public abstract int getType();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
