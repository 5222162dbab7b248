/*
 * Main-thread handler for a GifDrawable. Message -1 asks the drawable to redraw, and any other
 * code is treated as a frame index and passed to each registered animation listener.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class FrameHandler extends Handler {
    /**
     * A weak reference, so queued messages do not keep the drawable alive; once it is collected,
     * messages are dropped.
     */
    private final WeakReference<GifDrawable> drawableRef;

    public FrameHandler(GifDrawable gifDrawable) {
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(gifDrawable);
    }

    @Override
    public void handleMessage(Message message) {
        GifDrawable gifDrawable = this.drawableRef.get();

        if (gifDrawable == null) {
            return;
        }

        if (message.what == -1) {
            gifDrawable.invalidateSelf();
            return;
        }

        for (AnimationListener listener : gifDrawable.listeners) {
            listener.onAnimationFrame(message.what);
        }
    }
}
