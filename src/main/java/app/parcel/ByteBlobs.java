/*
 * Four final byte arrays, kept by reference. Its CREATOR is app.location.parcel's ParcelCreator
 * given 28, not the same-package ParcelCreator that AuxData uses.
 */
package app.parcel;

import android.os.Parcelable;

public class ByteBlobs {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(28);
    public final byte[] bytesField1;
    public final byte[] bytesField2;
    public final byte[] bytesField3;
    public final byte[] bytesField4;

    public ByteBlobs(byte[] bytesField1, byte[] bytesField2, byte[] bytesField3, byte[] bytesField4) {
        this.bytesField1 = bytesField1;
        this.bytesField2 = bytesField2;
        this.bytesField3 = bytesField3;
        this.bytesField4 = bytesField4;
    }
}
