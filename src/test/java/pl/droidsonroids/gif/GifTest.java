/*
 * Tests GifDrawable and its helpers from inside the library's package, so they can read
 * package-private state such as renderBuffer and frameOffsets. The drawable is built from a
 * two-frame GIF put together byte by byte, so the colours to expect are known. Frames change away
 * from the test thread and reach it through the main looper, so every wait polls with
 * MainLooper.idleUntil. The other tests cover data that is not a GIF, GifSavedState's parcel round
 * trip, PrefixFilter and the Styleable attribute tables.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testutil.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    /**
     * A 1x1 GIF of two frames, red then blue, 500 ms each.
     */
    private static byte[] twoFrameGif() {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.writeBytes("GIF89a".getBytes());
        gif.writeBytes(new byte[]{1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF});
        // Each pass writes one frame, and the two passes differ only in the byte chosen by
        // colorIndex, which is what gives the frames different colours.
        for (int colorIndex = 0; colorIndex < 2; colorIndex++) {
            gif.writeBytes(new byte[]{0x21, (byte) 0xF9, 4, 0x04, 50, 0, 0, 0});
            gif.writeBytes(new byte[]{0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0});
            gif.writeBytes(new byte[]{2, 2, (byte) (colorIndex == 0 ? 0x44 : 0x4C), 1, 0});
        }
        gif.write(0x3B);
        return gif.toByteArray();
    }

    private static int pixel(GifDrawable drawable) {
        // The image is 1x1, so the pixel at (0, 0) is the whole frame.
        return drawable.renderBuffer.getPixel(0, 0);
    }

    @Test
    public void aNewDrawableAnimatesItsFramesAndSeeks() throws Exception {
        GifDrawable drawable = new GifDrawable(twoFrameGif());
        List<String> shown = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous callback count redraws, because a local variable
        // captured by it must be effectively final.
        int[] redraws = new int[1];
        // Records each frame as index:colour in lowercase hex ARGB. For example, opaque red,
        // 0xFFFF0000, prints as "0:ffff0000".
        drawable.addAnimationListener(index -> shown.add(index + ":" + Integer.toHexString(pixel(drawable))));
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                redraws[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        MainLooper.idleUntil(() -> shown.size() >= 2);
        // Stopping after two frames keeps later frames from being added before the assertions read
        // the list.
        drawable.stop();
        assertEquals("0:ffff0000", shown.get(0));
        assertEquals("1:ff0000ff", shown.get(1));
        assertTrue(redraws[0] >= 2);

        // With 500 ms frames, 100 ms falls in the first frame (0 to 500) and 700 ms in the second
        // (500 to 1000). The listener reports these seeks even though the drawable is stopped.
        drawable.seekTo(100);
        MainLooper.idleUntil(() -> shown.get(shown.size() - 1).equals("0:ffff0000"));
        drawable.seekTo(700);
        MainLooper.idleUntil(() -> shown.get(shown.size() - 1).equals("1:ff0000ff"));
    }

    @Test
    public void dataThatIsNotAGifGivesNoRunningDrawable() throws Exception {
        GifDrawable notGif = new GifDrawable("not a gif".getBytes());
        GifDrawable gif = new GifDrawable(twoFrameGif());
        // Both start tasks run in turn on the one render thread, so once the second drawable
        // runs, the first one's task has run too.
        MainLooper.idleUntil(gif::isRunning);
        gif.stop();
        // By the time gif runs, notGif's start task has already run, so this false result is final
        // rather than not yet started.
        assertFalse(notGif.isRunning());
    }

    @Test
    public void savedStateRestoresTheFrameAndLeavesOtherDrawablesAlone() throws Exception {
        GifDrawable drawable = new GifDrawable(twoFrameGif());
        MainLooper.idleUntil(drawable::isRunning);
        // Stopping first leaves seeking as the only thing that changes the frame while the saved
        // state is captured.
        drawable.stop();
        drawable.seekTo(700);
        MainLooper.idleUntil(() -> pixel(drawable) == Color.BLUE);
        ColorDrawable plain = new ColorDrawable(Color.GREEN);
        Parcel parcel = Parcel.obtain();
        // Entries are kept in the order the drawables are passed. restoreFrameState's index picks
        // the entry: 0 for the GIF and 1 for the plain drawable.
        new GifSavedState(View.BaseSavedState.EMPTY_STATE, drawable, plain).writeToParcel(parcel, 0);
        // The parcel must be rewound after writing, or createFromParcel would start reading at the
        // end of the data.
        parcel.setDataPosition(0);
        GifSavedState restored = GifSavedState.CREATOR.createFromParcel(parcel);

        drawable.seekTo(0);
        MainLooper.idleUntil(() -> pixel(drawable) == Color.RED);
        restored.restoreFrameState(drawable, 0);
        // This is checked with no wait, so restoring must have drawn the saved blue frame by the
        // time restoreFrameState returns.
        assertEquals(Color.BLUE, pixel(drawable));
        // A drawable that is not a GifDrawable is saved as a null offset.
        assertNull(restored.frameOffsets[1]);
        restored.restoreFrameState(plain, 1);
        // Restoring onto a non-GIF drawable leaves it unchanged.
        assertEquals(Color.GREEN, plain.getColor());
    }

    @Test
    public void prefixFilterAcceptsEitherPrefixOnly() {
        PrefixFilter filter = new PrefixFilter("cache_");
        // The filter is given a null directory, so it decides from the file name alone. It accepts
        // the library's own prefix or the one passed in, and refuses names that start with
        // neither.
        assertTrue(filter.accept(null, GifFileNames.PREFIX + "1.gif"));
        assertTrue(filter.accept(null, "cache_1.gif"));
        assertFalse(filter.accept(null, "other_1.gif"));
    }

    @Test
    public void styleableTablesReadTheGifAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isOpaque, "true")
                .addAttribute(R.attr.freezesAnimation, "true")
                .build();
        // Each index constant has to match its attribute's position in the styleable array it is
        // read from.
        TypedArray textureView = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, Styleable.GifTextureView);
        assertTrue(textureView.getBoolean(Styleable.GifTextureView_isOpaque, false));
        // gifSource was not given, so the table holds no value for it rather than a default.
        assertFalse(textureView.hasValue(Styleable.GifTextureView_gifSource));
        TypedArray view = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, Styleable.GifView);
        assertTrue(view.getBoolean(Styleable.GifView_freezesAnimation, false));
    }
}
