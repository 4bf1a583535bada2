/*
 * Two final booleans in a fixed order; CREATOR is this package's ParcelCreator with argument 20.
 */
package app.bridge;

import android.os.Parcelable;

public final class PairFlagRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(20);
   public final boolean firstFlag;
   public final boolean secondFlag;

   public PairFlagRecord(boolean firstFlag, boolean secondFlag) {
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
   }
}
