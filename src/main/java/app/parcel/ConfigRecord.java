/*
 * Two final ints in a fixed order; CREATOR is this package's ParcelCreator with argument 6.
 */
package app.parcel;

import android.os.Parcelable;

public class ConfigRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public final int first;
    public final int second;

    public ConfigRecord(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
