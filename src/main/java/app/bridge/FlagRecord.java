/*
 * Wraps one final int; CREATOR is this package's ParcelCreator with argument 19.
 */
package app.bridge;

import android.os.Parcelable;

public final class FlagRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
   public final int number;

   public FlagRecord(int number) {
      this.number = number;
   }
}
