/*
 * Renders one frame by index into the GifDrawable's render buffer, then posts message -1 to the
 * task drawable's frame handler so it redraws on the main thread.
 */
package pl.droidsonroids.gif;

class FrameRenderTask extends DrawableTask {
    final GifDrawable gifDrawable;
    final int frameIndex;

    FrameRenderTask(GifDrawable gifDrawable, GifDrawable taskDrawable, int frameIndex) {
        super(taskDrawable);
        this.gifDrawable = gifDrawable;
        this.frameIndex = frameIndex;
    }

    @Override
    public void run() {
        this.gifDrawable.infoHandle.renderFrame(this.frameIndex, this.gifDrawable.renderBuffer);
        // Uptime 0 is already past, so the message is queued for delivery as soon as possible.
        this.drawable.frameHandler.sendEmptyMessageAtTime(-1, 0L);
    }
}
