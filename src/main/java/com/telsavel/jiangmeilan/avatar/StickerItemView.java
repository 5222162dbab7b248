package com.telsavel.jiangmeilan.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that activity_build_avatar holds under this name; nothing draws on it yet.
 */
public class StickerItemView extends View {
    /**
     * Layout inflation calls this two-argument constructor for a view named in XML.
     */
    public StickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
