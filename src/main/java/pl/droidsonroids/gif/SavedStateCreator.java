package pl.droidsonroids.gif;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a GifSavedState back from the Parcel that it was written to.
 */
class SavedStateCreator implements Parcelable.Creator<GifSavedState> {
    @Override
    public GifSavedState createFromParcel(Parcel in) {
        // The GifSavedState constructor must read the Parcel in the order its fields were written.
        return new GifSavedState(in);
    }

    @Override
    public GifSavedState[] newArray(int size) {
        return new GifSavedState[size];
    }
}
