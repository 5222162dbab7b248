/*
 * Holds typed references to the views of activity_avatar_list, including a RecyclerView placed
 * under a PtrClassicFrameLayout from the com.chanven.lib.cptr library. The inflate overloads
 * produce a root view and bind checks its layout tag before the constructor runs. The constructor
 * relies on the sViewsWithIds table to find each view's slot in the array that mapBindings fills.
 * Because the layout binds no variables, the dirty-flag methods only record and clear a single
 * bit.
 */
package com.telsavel.jiangmeilan.avatar.databinding;

import android.view.View;

import com.telsavel.jiangmeilan.avatar.R;

public class ActivityAvatarListBinding extends android.databinding.ViewDataBinding{

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarListBackImage;
    @android.support.annotation.NonNull
    public final com.chanven.lib.cptr.PtrClassicFrameLayout avatarListFrameLayout;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout avatarListHeaderLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView avatarListRecycleView;
    @android.support.annotation.NonNull
    public final android.widget.TextView avatarListTitleText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private static final @android.support.annotation.Nullable
    android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, so a binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_list_header_layout, 1);
        sViewsWithIds.put(R.id.avatar_list_back_image, 2);
        sViewsWithIds.put(R.id.avatar_list_title_text, 3);
        sViewsWithIds.put(R.id.avatar_list_frame_layout, 4);
        sViewsWithIds.put(R.id.avatar_list_recycle_view, 5);
    }

    public ActivityAvatarListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus five mapped ids. For example, avatar_list_recycle_view is
        // mapped to 5, so bindings[5] becomes avatarListRecycleView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarListBackImage = (android.widget.ImageView) bindings[2];
        this.avatarListFrameLayout = (com.chanven.lib.cptr.PtrClassicFrameLayout) bindings[4];
        this.avatarListHeaderLayout = (android.widget.FrameLayout) bindings[1];
        this.avatarListRecycleView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.avatarListTitleText = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that bind verified, leaving the root LinearLayout untagged.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the binding has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Returns true whatever the id or value, and keeps neither.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 is passed to super), so any reported change is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized block keeps an invalidateAll from
            // another thread from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and lets DataBindingUtil
        // create the binding.
        return android.databinding.DataBindingUtil.<ActivityAvatarListBinding>inflate(inflater, R.layout.activity_avatar_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, and routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_avatar_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so binding the wrong view throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_avatar_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAvatarListBinding(bindingComponent, view);
    }
}
