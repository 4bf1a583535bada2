package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

/** Carries a CallbackHandle in a request: a block whose field 1 is the handle's binder. */
public final class CallbackWrapper implements Parcelable {
    private final CallbackHandle handle;

    public CallbackWrapper(CallbackHandle handle) {
        this.handle = handle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int block = ParcelHelper.beginBlock(dest, 20293);
        // A binder is a variable field: a long header (id 1) sized by what follows.
        int field = ParcelHelper.beginBlock(dest, 1);
        dest.writeStrongBinder(handle);
        ParcelHelper.finishBlock(dest, field);
        ParcelHelper.finishBlock(dest, block);
    }
}
