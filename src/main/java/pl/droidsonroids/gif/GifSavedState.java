/*
 * View saved state that keeps, for each drawable, the frame offsets read from a GifDrawable's info
 * handle, or null for any other drawable. The parcel holds a count followed by one long array per
 * drawable, and the Parcel constructor reads them back in that order. restoreFrameState must get
 * the same index used when saving; it restores the frame into the render buffer and seeks to it.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class GifSavedState extends View.BaseSavedState {
    GifSavedState(Parcel parcel) {
        super(parcel);
        this.frameOffsets = new long[parcel.readInt()][];
        for (int i = 0; i < this.frameOffsets.length; ++i) {
            this.frameOffsets[i] = parcel.createLongArray();
        }
    }

    GifSavedState(Parcelable superState, Drawable... drawables) {
        super(superState);
        this.frameOffsets = new long[drawables.length][];
        for (int i = 0; i < drawables.length; ++i) {
            Drawable drawable = drawables[i];
            if (drawable instanceof GifDrawable) {
                this.frameOffsets[i] = ((GifDrawable) drawable).infoHandle.getFrameOffsets();
                continue;
            }
            // Null marks a slot that held no GIF, and writeLongArray and createLongArray carry
            // that null through the parcel.
            this.frameOffsets[i] = null;
        }
    }

    public static final Parcelable.Creator<GifSavedState> CREATOR = new SavedStateCreator();
    final long[][] frameOffsets;

    void restoreFrameState(Drawable drawable, int i) {
        // Skips slots saved without a GIF, and drawables that are not a GifDrawable now.
        if (this.frameOffsets[i] == null || !(drawable instanceof GifDrawable)) {
            return;
        }
        GifDrawable gifDrawable = (GifDrawable) drawable;
        gifDrawable.seekTo(gifDrawable.infoHandle.restoreFrame(this.frameOffsets[i], gifDrawable.renderBuffer));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.frameOffsets.length);
        for (long[] state : this.frameOffsets) {
            parcel.writeLongArray(state);
        }
    }
}
