/*
 * A mutable byte array and two ints; CREATOR comes from app.location.parcel's ParcelCreator, given
 * 27.
 */
package app.parcel;

import android.os.Parcelable;

public class RawPayload {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(27);
    public byte[] data;
    public int version;
    public int flags;
}
