/*
 * Carries fourteen final values (four IBinders, three Strings, three byte arrays, a ConfigData, an
 * int, a SessionRecord and an AuxData), each assigned straight from the constructor.
 */
package app.bridge;

import android.os.IBinder;
import app.parcel.AuxData;
import app.parcel.ConfigData;

public final class BinderRecord {
   public final IBinder firstBinder;
   public final IBinder secondBinder;
   public final IBinder thirdBinder;
   public final String firstText;
   public final String secondText;
   public final byte[] firstBytes;
   public final IBinder fourthBinder;
   public final byte[] secondBytes;
   public final ConfigData config;
   public final int number;
   public final SessionRecord session;
   public final AuxData aux;
   public final byte[] thirdBytes;
   public final String thirdText;

   /**
    * Parameters follow field order, and the four IBinder and three byte[] slots are positional, so
    * swapping two same-typed arguments still compiles but files the values under the wrong fields.
    * Arrays are kept by reference, not copied.
    */
   public BinderRecord(IBinder firstBinder, IBinder secondBinder, IBinder thirdBinder, String firstText, String secondText, byte[] firstBytes, IBinder fourthBinder, byte[] secondBytes, ConfigData config, int number, SessionRecord session, AuxData aux, byte[] thirdBytes, String thirdText) {
      this.firstBinder = firstBinder;
      this.secondBinder = secondBinder;
      this.thirdBinder = thirdBinder;
      this.firstText = firstText;
      this.secondText = secondText;
      this.firstBytes = firstBytes;
      this.fourthBinder = fourthBinder;
      this.secondBytes = secondBytes;
      this.config = config;
      this.number = number;
      this.session = session;
      this.aux = aux;
      this.thirdBytes = thirdBytes;
      this.thirdText = thirdText;
   }
}
