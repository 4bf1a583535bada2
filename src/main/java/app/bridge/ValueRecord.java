/*
 * Wraps one final int; CREATOR is this package's ParcelCreator given 16.
 */
package app.bridge;

import android.os.Parcelable;

public final class ValueRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
   public final int number;

   public ValueRecord(int number) {
      this.number = number;
   }
}
