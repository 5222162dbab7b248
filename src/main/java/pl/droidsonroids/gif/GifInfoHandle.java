package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Decodes GIF data frame by frame through Glide's StandardGifDecoder, and keeps which frame was
 * rendered last.
 */
final class GifInfoHandle {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new AllocatingBitmapProvider());
    final int width;
    final int height;
    final int frameCount;
    private int currentFrame;

    GifInfoHandle(byte[] data) {
        // A read that is not STATUS_OK leaves width, height and frameCount at 0. isReady is then
        // false and the animation never starts.
        boolean ok = decoder.read(data) == GifDecoder.STATUS_OK;
        width = ok ? decoder.getWidth() : 0;
        height = ok ? decoder.getHeight() : 0;
        frameCount = ok ? decoder.getFrameCount() : 0;
    }

    boolean isReady() {
        return frameCount > 0;
    }

    /**
     * Frames draw over the ones before them, so a frame is decoded on from the last one rendered,
     * or from the first when it lies before that.
     */
    synchronized void renderFrame(int index, Bitmap buffer) {
        // The decoder only steps forward, so going back, or drawing the same index again, restarts
        // from the beginning. Rendering 2 after 5 decodes 0, 1, 2; rendering 7 after 5 decodes
        // only 6 and 7.
        if (index <= decoder.getCurrentFrameIndex()) {
            decoder.resetFrameIndex();
        }
        Bitmap frame = null;
        while (decoder.getCurrentFrameIndex() < index) {
            decoder.advance();
            frame = decoder.getNextFrame();
        }
        // No frame was decoded, as with a negative index, so the buffer and currentFrame keep
        // their values.
        if (frame == null) {
            return;
        }
        // The frame is copied whole into the buffer, which the drawable made width by height.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        buffer.setPixels(pixels, 0, width, 0, 0, width, height);
        currentFrame = index;
    }

    /**
     * The frame rendered last and its offset in milliseconds from the animation's start.
     */
    synchronized long[] getFrameOffsets() {
        // For example, with delays 100, 100, 50 and frame 2 rendered last, this gives {2, 200}.
        return new long[]{currentFrame, frameStart(currentFrame)};
    }

    /**
     * Renders the frame that getFrameOffsets saved, and returns its position to seek to.
     */
    int restoreFrame(long[] offsets, Bitmap buffer) {
        renderFrame((int) offsets[0], buffer);
        return (int) offsets[1];
    }

    int getDuration(int index) {
        return decoder.getDelay(index);
    }

    /**
     * The frame shown at the position in milliseconds; past the end, the last frame.
     */
    int frameAt(int position) {
        // With delays 100, 100, 50, positions 0 to 99 give 0, 100 to 199 give 1, and 200 and above
        // give 2. A negative position gives 0.
        int index = 0;
        int end = getDuration(0);
        while (index < frameCount - 1 && end <= position) {
            end += getDuration(++index);
        }
        return index;
    }

    private int frameStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += getDuration(i);
        }
        return start;
    }

    /**
     * Hands out fresh bitmaps and arrays and keeps none, so release has nothing to do.
     */
    private static final class AllocatingBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
