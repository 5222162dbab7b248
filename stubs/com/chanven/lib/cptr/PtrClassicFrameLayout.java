package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh library's PtrClassicFrameLayout (not served on the registries):
 * a plain FrameLayout, with the constructor that layout inflation needs.
 */
public class PtrClassicFrameLayout extends FrameLayout {
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        // Only a plain FrameLayout here; the library class adds a pull-to-refresh header.
        super(context, attrs);
    }
}
