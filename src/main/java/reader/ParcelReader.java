/*
 * Parses blocks from a Parcel. readObjectHeader checks the header int, reads the block size and
 * returns the position where the block must end. The caller then reads each field header and
 * passes it to a typed reader, and closes with finishObjectHeader, which fails unless reading
 * stopped exactly at that end. Each reader gets the field's size from readSize. Fixed-size readers
 * reject any other size, while variable readers jump to the field's end. All errors surface as
 * BadParcelableException.
 */
package reader;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/** Reads blocks of the layout writer.ParcelWriter writes: an object header, then sized fields. */
public class ParcelReader {
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // Only the low 16 bits, the id, are compared here; the high half is left for readSize to
        // interpret.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        // The size counts bytes after the size word, so position plus size is the end; e.g.
        // position 8 and size 40 give end 48, which is rejected if dataSize is under 48.
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Block end " + end + " is past the data size " + parcel.dataSize());
        }
        return end;
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        // This throws on an underread as well as an overread, so callers must read or skip every
        // field before calling it.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static int readSize(Parcel parcel, int header) {
        // If the high 16 bits are all set, the size follows as its own int; otherwise the high
        // half is the size. E.g. 0x00080004 gives 8 with no extra read, and 0xFFFF0004 reads the
        // next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the value without parsing it, so fields with unknown ids can be stepped over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    public static int readInt(Parcel parcel, int header) {
        // The size check runs before readInt, so a field that is not exactly 4 bytes throws
        // without its value being consumed.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Stored as a 4-byte int; any nonzero value reads as true.
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** A variable field: size 0 is null; the read ends at start + size whatever it consumed. */
    private static <T> T readVariable(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The reader may consume more or fewer bytes than size, for instance padding.
        T value = read.apply(parcel);
        // Realigns to the field's end; e.g. start 100 and size 12 always leave the position at
        // 112.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readString);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createByteArray);
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createIntArray);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readBundle);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readStrongBinder);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readVariable(parcel, header, creator::createFromParcel);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readVariable(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static Object[] readArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readVariable(parcel, header, p -> p.createTypedArray(creator));
    }
}
