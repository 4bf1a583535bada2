/*
 * Three final byte arrays stored by reference in parameter order; CREATOR is this package's
 * ParcelCreator given 1.
 */
package app.parcel;

import android.os.Parcelable;

public class ByteArrayThreeHolder {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public ByteArrayThreeHolder(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
