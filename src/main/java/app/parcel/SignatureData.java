/*
 * Mutable longs and an int, zero until set; CREATOR is ParcelCreator given 5.
 */
package app.parcel;

import android.os.Parcelable;

public class SignatureData {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    public long longValue1;
    public int value2;
    public long longValue3;
    public long longValue4;
}
