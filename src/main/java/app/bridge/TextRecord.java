/*
 * Wraps one final String; CREATOR is this package's ParcelCreator given 14.
 */
package app.bridge;

import android.os.Parcelable;

public final class TextRecord {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(14);
   public final String text;

   public TextRecord(String text) {
      this.text = text;
   }
}
