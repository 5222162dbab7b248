/*
 * Holds typed references to the three views of activity_feel below its root: a back image, a
 * PtrClassicFrameLayout and a RecyclerView. Callers reach it through inflate or bind, and bind
 * checks the root's layout tag before the constructor runs. The constructor has mapBindings
 * collect the views into slots set by sViewsWithIds and casts each slot into its field. Nothing is
 * bound to the views, so executeBindings only clears the dirty flags.
 */
package com.telsavel.jiangmeilan.avatar.databinding;

import android.view.View;

import com.telsavel.jiangmeilan.avatar.R;

public class ActivityFeelBinding extends android.databinding.ViewDataBinding{

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.NonNull
    public final android.widget.ImageView feelBackImage;
    @android.support.annotation.NonNull
    public final com.chanven.lib.cptr.PtrClassicFrameLayout feelFrameLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView feelRecycleView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private static final @android.support.annotation.Nullable
    android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feel_back_image, 1);
        sViewsWithIds.put(R.id.feel_frame_layout, 2);
        sViewsWithIds.put(R.id.feel_recycle_view, 3);
    }

    public ActivityFeelBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three ids. For example, feel_recycle_view is mapped to 3, so
        // bindings[3] becomes feelRecycleView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.feelBackImage = (android.widget.ImageView) bindings[1];
        this.feelFrameLayout = (com.chanven.lib.cptr.PtrClassicFrameLayout) bindings[2];
        this.feelRecycleView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checked.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 included, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every id and ignores the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines all changes, since 0 observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under one lock, so a concurrent invalidateAll is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityFeelBinding>inflate(inflater, R.layout.activity_feel, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then calls bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_feel, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFeelBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals, so the wrong view throws a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_feel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeelBinding(bindingComponent, view);
    }
}
