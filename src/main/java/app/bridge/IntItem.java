/*
 * One final int; CREATOR is this package's ParcelCreator given 17.
 */
package app.bridge;

import android.os.Parcelable;

public final class IntItem {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
   public final int number;

   public IntItem(int number) {
      this.number = number;
   }
}
