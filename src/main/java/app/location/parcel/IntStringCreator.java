/*
 * Parses one field block into an int and a String and builds a T from them with the factory given
 * at construction; newArray uses the array factory.
 */
package app.location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.BiFunction;
import java.util.function.IntFunction;

import reader.ParcelReader;

// Creator shared by the small nested records laid out as field 1 int, field 2 String.
public final class IntStringCreator<T> implements Parcelable.Creator<T> {
    private final BiFunction<Integer, String, T> make;
    private final IntFunction<T[]> array;

    public IntStringCreator(BiFunction<Integer, String, T> make, IntFunction<T[]> array) {
        this.make = make;
        this.array = array;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int number = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00040002
            // selects case 2. Unknown ids are skipped, a repeated id overwrites so the last one
            // wins, and absent fields stay 0 and null.
            switch ((char) header) {
                case 1:
                    number = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return make.apply(number, text);
    }

    @Override
    public T[] newArray(int size) {
        return array.apply(size);
    }
}
