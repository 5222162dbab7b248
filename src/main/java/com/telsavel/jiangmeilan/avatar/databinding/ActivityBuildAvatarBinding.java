/*
 * Holds typed references to the views of activity_build_avatar, among them the app's own
 * StickerItemView and StickerView. Callers get an instance from inflate or bind. Both paths end in
 * the constructor, which asks mapBindings to gather views into slots chosen by the sViewsWithIds
 * table and then casts each slot into its field. The remaining overrides handle dirty-flag state
 * only, since the layout has no bound variables.
 */
package com.telsavel.jiangmeilan.avatar.databinding;

import android.view.View;

import com.telsavel.jiangmeilan.avatar.R;

public class ActivityBuildAvatarBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.NonNull
    public final android.widget.ImageView buildAvatarBackImage;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout buildAvatarHeaderLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView buildAvatarSaveText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.telsavel.jiangmeilan.avatar.StickerItemView stickerItemView;
    @android.support.annotation.NonNull
    public final com.telsavel.jiangmeilan.avatar.StickerView stickerView;
    private static final @android.support.annotation.Nullable
    android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.build_avatar_header_layout, 1);
        sViewsWithIds.put(R.id.build_avatar_back_image, 2);
        sViewsWithIds.put(R.id.build_avatar_save_text, 3);
        sViewsWithIds.put(R.id.sticker_item_view, 4);
        sViewsWithIds.put(R.id.sticker_view, 5);
    }

    public ActivityBuildAvatarBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids. For example, sticker_view is mapped to 5, so
        // bindings[5] is cast to StickerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buildAvatarBackImage = (android.widget.ImageView) bindings[2];
        this.buildAvatarHeaderLayout = (android.widget.RelativeLayout) bindings[1];
        this.buildAvatarSaveText = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that bind checked, once the root has been captured.
        this.mboundView0.setTag(null);
        this.stickerItemView = (com.telsavel.jiangmeilan.avatar.StickerItemView) bindings[4];
        this.stickerView = (com.telsavel.jiangmeilan.avatar.StickerView) bindings[5];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, as nothing else needs separate tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and value; the value is not kept.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change notice, matching the 0 observable fields given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads then zeroes the flags inside the lock, so a concurrent invalidateAll is not
            // lost; no views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes along the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true; DataBindingUtil builds the
        // binding.
        return android.databinding.DataBindingUtil.<ActivityBuildAvatarBinding>inflate(inflater, R.layout.activity_build_avatar, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the tag is verified.
        return bind(inflater.inflate(R.layout.activity_build_avatar, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBuildAvatarBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout fails equals and causes a
        // RuntimeException that quotes the tag.
        if (!"layout/activity_build_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuildAvatarBinding(bindingComponent, view);
    }
}
