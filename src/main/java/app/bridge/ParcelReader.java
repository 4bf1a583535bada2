/*
 * Exposes reader.ParcelReader's calls under extra static names; each method only forwards and adds
 * no checks.
 */
package app.bridge;

import android.os.IBinder;
import android.os.Parcel;

/** The names app.bridge and app.parcel use for reader.ParcelReader's calls. */
public class ParcelReader extends reader.ParcelReader {
   /**
    * readHeader and readObjectEnd both return readObjectHeader's result, the end position that
    * later calls compare against.
    */
   public static int readHeader(Parcel parcel) { return readObjectHeader(parcel); }
   public static int readObjectEnd(Parcel parcel) { return readObjectHeader(parcel); }
   /**
    * skipUnknown and skipField are the same call, as are finish and ensureAtEnd below.
    */
   public static void skipUnknown(Parcel parcel, int header) { skipUnknownField(parcel, header); }
   public static void skipField(Parcel parcel, int header) { skipUnknownField(parcel, header); }
   public static void finish(Parcel parcel, int end) { finishObjectHeader(parcel, end); }
   public static void ensureAtEnd(Parcel parcel, int end) { finishObjectHeader(parcel, end); }
   public static IBinder readStrongBinder(Parcel parcel, int header) { return readIBinder(parcel, header); }
}
