/*
 * Mutable holder with no constructor: its longs and ints start at zero, the flag at false and
 * every reference at null until a caller sets them; CREATOR is ParcelCreator given 12.
 */
package app.bridge;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class StreamRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(12);
   public long offset;
   public int number;
   public byte[] data;
   public ParcelFileDescriptor descriptor;
   public String name;
   public long limit;
   public ParcelFileDescriptor descriptor1;
   public Uri uri;
   public long size;
   public boolean flag;
   public FileBlob blob;
   public long length;
   public String title;
   public String label;
}
