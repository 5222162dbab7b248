/*
 * Task that starts the GifDrawable's animation only when its info handle reports ready; otherwise
 * it does nothing.
 */
package pl.droidsonroids.gif;

class StartAnimationTask extends DrawableTask {
    final GifDrawable gifDrawable;

    StartAnimationTask(GifDrawable gifDrawable, GifDrawable taskDrawable) {
        super(taskDrawable);
        this.gifDrawable = gifDrawable;
    }

    @Override
    public void run() {
        if (this.gifDrawable.infoHandle.isReady()) {
            this.gifDrawable.start();
        }
    }
}
