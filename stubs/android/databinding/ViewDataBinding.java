// Stands in for the data-binding library's ViewDataBinding: maps a processed layout's views into slots and rebinds them on the main thread.
package android.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View root;
    private final BaseObservable[] localFields;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    /**
     * Runs whether or not the root is attached to a window. The library's rebind waits for the
     * attach on newer platforms.
     */
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFields = new BaseObservable[localFieldCount];
    }

    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Slot 0 is the root (tag "layout/NAME_0"), slot N a view tagged "binding_N", then the views
     * viewsWithIds finds by id; an included layout's binding takes the slot its parent's includes
     * give it, in document order.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!bindInclude(bindingComponent, child, bindings, includes, index)) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (includes == null || parentIndex < 0 || includes.layouts[parentIndex] == null
                || !(tag instanceof String) || !((String) tag).startsWith("layout")) {
            return false;
        }
        String name = ((String) tag).substring(((String) tag).indexOf('/') + 1, ((String) tag).lastIndexOf('_'));
        for (int j = 0; j < includes.layouts[parentIndex].length; j++) {
            int slot = includes.indexes[parentIndex][j];
            if (includes.layouts[parentIndex][j].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    protected void setRootTag(View view) {
        // Overwrites the view's plain tag, such as its "layout/..." string. The library keeps the
        // binding under a separate tag id instead.
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public View getRoot() {
        return root;
    }

    /**
     * Asks for executeBindings on the main thread; an included binding asks the binding that
     * holds it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // Posts to a main-thread Handler. The library schedules a Choreographer frame callback
        // where the platform has one.
        mainHandler.post(rebind);
    }

    private void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Observes the given value as local field localFieldId (null stops observing); its changes
     * reach onFieldChange.
     */
    protected boolean updateRegistration(int localFieldId, BaseObservable observable) {
        BaseObservable old = localFields[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.observers.remove(this);
        }
        localFields[localFieldId] = observable;
        if (observable != null) {
            // The binding is held strongly in the observable's list. The library registers weak
            // listeners, so an observed value does not keep a binding alive.
            observable.observers.add(this);
        }
        return true;
    }

    void handleFieldChange(BaseObservable field, int fieldId) {
        for (int localFieldId = 0; localFieldId < localFields.length; localFieldId++) {
            if (localFields[localFieldId] == field && onFieldChange(localFieldId, field, fieldId)) {
                requestRebind();
            }
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Calls Context.getColor on every SDK. The library falls back to Resources.getColor below
        // API 23.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
