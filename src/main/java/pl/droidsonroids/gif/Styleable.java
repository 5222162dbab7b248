/*
 * Attribute index tables for styled views, where each index constant is its attribute's position
 * in the matching array, such as isOpaque at 1 in GifTextureView.
 */
package pl.droidsonroids.gif;

public final class Styleable {
    public static final int[] GifTextureView = {R.attr.gifSource, R.attr.isOpaque};
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView = {R.attr.freezesAnimation};
    public static final int GifView_freezesAnimation = 0;
}
