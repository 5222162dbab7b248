/*
 * Holds typed references to the views of the activity_avatar_detail layout, so callers can reach
 * them without looking each one up by id. The static inflate and bind methods get a root view and
 * pass it to the constructor. The constructor uses the sViewsWithIds table to have mapBindings
 * collect each view into an array slot, then casts each slot into its field. No layout variables
 * are bound: setVariable stores nothing, and executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package com.telsavel.jiangmeilan.avatar.databinding;

import android.view.View;

import com.telsavel.jiangmeilan.avatar.R;

public class ActivityAvatarDetailBinding extends android.databinding.ViewDataBinding{

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarDetailBackImage;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout avatarDetailBannerContainer;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarDetailBigImageView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarDetailCircleImageView;
    @android.support.annotation.NonNull
    public final android.widget.TextView avatarDetailEditText;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout avatarDetailHeaderLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarDetailRoundImageView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private static final @android.support.annotation.Nullable
    android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-work bit flags; starting with every bit set makes hasPendingBindings report true
     * until executeBindings first clears them.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_detail_header_layout, 1);
        sViewsWithIds.put(R.id.avatar_detail_back_image, 2);
        sViewsWithIds.put(R.id.avatar_detail_edit_text, 3);
        sViewsWithIds.put(R.id.avatar_detail_round_image_view, 4);
        sViewsWithIds.put(R.id.avatar_detail_circle_image_view, 5);
        sViewsWithIds.put(R.id.avatar_detail_big_image_view, 6);
        sViewsWithIds.put(R.id.avatar_detail_banner_container, 7);
    }

    public ActivityAvatarDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 covers the root plus the seven mapped ids. For example,
        // avatar_detail_back_image is mapped to 2, so that ImageView lands in bindings[2] and is
        // cast into avatarDetailBackImage on the next line.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarDetailBackImage = (android.widget.ImageView) bindings[2];
        this.avatarDetailBannerContainer = (android.widget.FrameLayout) bindings[7];
        this.avatarDetailBigImageView = (android.widget.ImageView) bindings[6];
        this.avatarDetailCircleImageView = (android.widget.ImageView) bindings[5];
        this.avatarDetailEditText = (android.widget.TextView) bindings[3];
        this.avatarDetailHeaderLayout = (android.widget.RelativeLayout) bindings[1];
        this.avatarDetailRoundImageView = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag, which bind checks only before the constructor runs.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the data binding library can later find it from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which leads to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables or observed fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Ignores both arguments and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field; the constructor passed 0 observable fields to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags inside one lock, so an invalidateAll call made at the same
        // moment is not lost; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding for the new views.
        return android.databinding.DataBindingUtil.<ActivityAvatarDetailBinding>inflate(inflater, R.layout.activity_avatar_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through bind so
        // the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_avatar_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAvatarDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals check and raises a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_avatar_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAvatarDetailBinding(bindingComponent, view);
    }
}
