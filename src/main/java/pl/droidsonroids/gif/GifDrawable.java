package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A Drawable that plays GIF data. A new drawable starts itself once its decoder is ready; each
 * frame is rendered into renderBuffer on a background thread after the previous frame's delay,
 * and the redraw and the frame's index reach the main thread through frameHandler.
 */
public class GifDrawable extends Drawable implements Animatable {
    /**
     * One daemon thread serves all drawables. Render work is serialized on it, so nextFrame and
     * pending need no lock, and the thread never keeps the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GifRenderThread");
        thread.setDaemon(true);
        return thread;
    });

    final GifInfoHandle infoHandle;
    final Bitmap renderBuffer;
    final FrameHandler frameHandler = new FrameHandler(this);
    final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile boolean running;
    /**
     * The next frame to show and the scheduled showing of it; both change on the render thread only.
     */
    private int nextFrame;
    private ScheduledFuture<?> pending;

    public GifDrawable(byte[] data) {
        infoHandle = new GifInfoHandle(data);
        // A GIF that fails to decode still gets a 1x1 buffer, because createBitmap refuses a zero
        // size.
        renderBuffer = Bitmap.createBitmap(Math.max(1, infoHandle.width), Math.max(1, infoHandle.height), Bitmap.Config.ARGB_8888);
        EXECUTOR.execute(new StartAnimationTask(this, this));
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        // A second start, or a GIF with no frames, does nothing.
        if (running || !infoHandle.isReady()) {
            return;
        }
        running = true;
        EXECUTOR.execute(() -> {
            // running is checked again on the render thread, so a stop that comes between the call
            // and this task wins.
            if (running) {
                showFrame(nextFrame);
            }
        });
    }

    @Override
    public void stop() {
        running = false;
        // Cancelling runs on the render thread, which is the only thread that touches pending.
        EXECUTOR.execute(this::cancelPending);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Shows the frame at the position in milliseconds; a running animation goes on from there.
     */
    public void seekTo(int position) {
        // Seeking while stopped shows the frame once, because showFrame schedules nothing unless
        // the animation is running.
        EXECUTOR.execute(() -> showFrame(infoHandle.frameAt(position)));
    }

    private void showFrame(int index) {
        // The scheduled frame is cancelled first, so a seek never leaves two timers running.
        cancelPending();
        new FrameRenderTask(this, this, index).run();
        frameHandler.sendEmptyMessage(index);
        // This wraps after the last frame: with 3 frames, frame 2 is followed by frame 0.
        nextFrame = (index + 1) % infoHandle.frameCount;
        if (running) {
            // The wait is the shown frame's own delay.
            pending = EXECUTOR.schedule(() -> showFrame(nextFrame), infoHandle.getDuration(index), TimeUnit.MILLISECONDS);
        }
    }

    private void cancelPending() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The buffer is scaled to the bounds. A null source rect means the whole bitmap.
        canvas.drawBitmap(renderBuffer, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return infoHandle.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return infoHandle.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, so pixels behind the drawable are not assumed hidden.
        return PixelFormat.TRANSLUCENT;
    }
}
