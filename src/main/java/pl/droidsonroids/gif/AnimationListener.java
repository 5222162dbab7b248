package pl.droidsonroids.gif;

/**
 * Hears each frame that a GifDrawable shows, on the main thread.
 */
public interface AnimationListener {
    /**
     * frameIndex counts from 0 up to the frame count minus 1.
     */
    void onAnimationFrame(int frameIndex);
}
