/*
 * Final String, three byte arrays and an int, stored by reference as given; CREATOR is this
 * package's ParcelCreator with argument 3.
 */
package app.parcel;

import android.os.Parcelable;

public class AuxData {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
    public final String text;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final int number;

    public AuxData(String text, byte[] first, byte[] second, byte[] third, int number) {
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
