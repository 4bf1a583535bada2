package app.bridge;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.IOException;

public final class FileBlob {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(11);
   public byte[] data;
   public ParcelFileDescriptor descriptor;

   public static void close(Closeable closeable) {
      try {
         closeable.close();
      } catch (IOException e) {
         // Nothing to do: the payload was read or has already failed.
      }
   }
}
