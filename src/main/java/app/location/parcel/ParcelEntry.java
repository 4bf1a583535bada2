package app.location.parcel;

import android.os.Parcel;

// Read in its own plain layout: a String, then an int.
public class ParcelEntry {
    public final String name;
    public final int value;

    public ParcelEntry(Parcel parcel) {
        name = parcel.readString();
        value = parcel.readInt();
    }
}
