// Stand-in for the support library's RecyclerView: a scroll view holding one child view per adapter item, in a vertical list.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }

        // A position with no view shown (none yet, or out of the list) has nothing to rebind.
        public final void notifyItemChanged(int position) {
            if (recyclerView != null && position < recyclerView.holders.size()) {
                // Rebinds within this call, unlike the library, which rebinds on its next layout
                // pass.
                recyclerView.adapter.onBindViewHolder(recyclerView.holders.get(position), position);
            }
        }
    }

    public abstract static class LayoutManager {
        // The list always measures all of its items, so it is auto-measured whatever is set here.
        public void setAutoMeasureEnabled(boolean enabled) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter<ViewHolder> adapter;
    private LayoutManager layoutManager;
    private int scrollState = SCROLL_STATE_IDLE;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        showItems();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = (Adapter<ViewHolder>) adapter;
        // A null adapter throws here, unlike the library, which accepts null and clears the list.
        this.adapter.recyclerView = this;
        showItems();
    }

    // Every item has its own view here, so the size never depends on the items being fixed.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        // A position with no child throws, as getChildAt gives null, unlike the library, which
        // ignores it.
        scrollTo(0, list.getChildAt(position).getTop());
    }

    // Nothing shows until both an adapter and a layout manager are set.
    private void showItems() {
        list.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        // A holder is made for every item at once, unlike the library, which makes only visible
        // ones and recycles them.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, scrollX - oldScrollX, scrollY - oldScrollY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        boolean handled = super.onTouchEvent(event);
        // A fling still reports idle on lift, unlike the library, which reports settling until the
        // fling ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        return handled;
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(this, state);
        }
    }
}
