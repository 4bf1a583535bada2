/*
 * Groups a FlagRecord, a TextRecord, a PairFlagRecord and a ValueRecord with a byte array, a flag
 * and three ArrayLists, all final and set once; CREATOR is this package's ParcelCreator given 15.
 */
package app.bridge;

import android.os.Parcelable;
import java.util.ArrayList;

public final class CompositeRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(15);
   public final FlagRecord flagRecord;
   public final TextRecord textRecord;
   public final byte[] bytes;
   public final boolean flag;
   /**
    * Raw ArrayLists: element types go unchecked at compile time, and holders can still change the
    * lists' contents.
    */
   public final ArrayList firstList;
   public final ArrayList secondList;
   public final ArrayList thirdList;
   public final PairFlagRecord pairFlags;
   public final ValueRecord value;

   public CompositeRecord(FlagRecord flagRecord, TextRecord textRecord, byte[] bytes, boolean flag, ArrayList firstList, ArrayList secondList, ArrayList thirdList, PairFlagRecord pairFlags, ValueRecord value) {
      this.flagRecord = flagRecord;
      this.textRecord = textRecord;
      this.bytes = bytes;
      this.flag = flag;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.pairFlags = pairFlags;
      this.value = value;
   }
}
