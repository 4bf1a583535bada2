/*
 * Five final byte arrays kept in parameter order and by reference, so changes to a caller's array
 * show here; CREATOR is this package's ParcelCreator given 0.
 */
package app.parcel;

import android.os.Parcelable;

public class ByteArrayFiveHolder {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public ByteArrayFiveHolder(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
