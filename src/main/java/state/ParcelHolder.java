/*
 * Reads name from the parcel's current position at construction; value starts at 0.
 */
package state;

import android.os.Parcel;

public class ParcelHolder {
    public final String name;
    public int value;

    public ParcelHolder(Parcel parcel) {
        name = parcel.readString();
    }
}
