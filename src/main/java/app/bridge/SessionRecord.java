/*
 * Fifteen final values (two longs, four Strings, four ints, three byte arrays, a raw ArrayList and
 * a CompositeRecord), set in parameter order; CREATOR is this package's ParcelCreator given 18.
 */
package app.bridge;

import android.os.Parcelable;
import java.util.ArrayList;

public final class SessionRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
   public final long firstLong;
   public final String firstText;
   public final int firstNumber;
   public final String secondText;
   public final long secondLong;
   public final String thirdText;
   public final byte[] firstBytes;
   public final byte[] secondBytes;
   public final ArrayList items;
   public final int secondNumber;
   public final byte[] thirdBytes;
   public final CompositeRecord composite;
   public final int thirdNumber;
   public final int fourthNumber;
   public final String fourthText;

   /**
    * Same-typed parameters are interleaved, with Strings at positions 2, 4, 6 and 15 and ints at
    * 3, 10, 13 and 14, so a swapped argument still compiles; the arrays and the list are stored by
    * reference.
    */
   public SessionRecord(long firstLong, String firstText, int firstNumber, String secondText, long secondLong, String thirdText, byte[] firstBytes, byte[] secondBytes, ArrayList items, int secondNumber, byte[] thirdBytes, CompositeRecord composite, int thirdNumber, int fourthNumber, String fourthText) {
      this.firstLong = firstLong;
      this.firstText = firstText;
      this.firstNumber = firstNumber;
      this.secondText = secondText;
      this.secondLong = secondLong;
      this.thirdText = thirdText;
      this.firstBytes = firstBytes;
      this.secondBytes = secondBytes;
      this.items = items;
      this.secondNumber = secondNumber;
      this.thirdBytes = thirdBytes;
      this.composite = composite;
      this.thirdNumber = thirdNumber;
      this.fourthNumber = fourthNumber;
      this.fourthText = fourthText;
   }
}
