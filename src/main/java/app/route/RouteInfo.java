/*
 * Holds one final String, name, and reads it from a field block in which every id but 1 is
 * skipped.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;
import reader.ParcelReader;

public class RouteInfo {
    // A block with field 1, the String name (null when absent).
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The field id is the header's low 16 bits; a repeated field 1 overwrites name, so
                // the last one wins.
                if ((char) header == 1) {
                    name = ParcelReader.readString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Closes the block at its end position before the object is built, the same way
            // IntStringCreator does.
            ParcelReader.finishObjectHeader(parcel, end);
            return new RouteInfo(name);
        }

        @Override
        public Object[] newArray(int size) {
            return new RouteInfo[size];
        }
    };
    public final String name;

    public RouteInfo(String name) {
        this.name = name;
    }
}
