package pl.droidsonroids.gif;

/**
 * A piece of a drawable's animation work, holding the drawable that it reports to.
 */
abstract class DrawableTask implements Runnable {
    /**
     * Set once, so a task reports to the same drawable for its whole life.
     */
    final GifDrawable drawable;

    DrawableTask(GifDrawable drawable) {
        this.drawable = drawable;
    }
}
