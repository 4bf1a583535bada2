/*
 * Wraps three ParcelWriter calls under other names; beginBlock returns the position to hand to
 * finishBlock, and writeParcelable always writes with flags 0.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;

/** The names app.bridge's requests use for writer.ParcelWriter's calls. */
public class ParcelHelper extends ParcelWriter {
    public static int beginBlock(Parcel parcel, int id) { return beginObjectHeader(parcel, id); }
    public static void finishBlock(Parcel parcel, int start) { finishObjectHeader(parcel, start); }
    public static void writeParcelable(Parcel parcel, int id, Parcelable value) { writeParcelable(parcel, id, value, 0); }
}
