/*
 * Twelve final values (three Strings, two booleans, three byte arrays, two ints, a SessionRecord
 * and an AuxData), assigned in parameter order.
 */
package app.bridge;

import app.parcel.AuxData;

public final class DetailedRecord {
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final boolean firstFlag;
   public final byte[] firstBytes;
   public final byte[] secondBytes;
   public final byte[] thirdBytes;
   public final boolean secondFlag;
   public final int firstNumber;
   public final SessionRecord session;
   public final AuxData aux;
   public final int secondNumber;

   /**
    * The booleans sit fourth and eighth and the ints ninth and twelfth, so a swap of same-typed
    * arguments compiles silently; arrays are kept by reference.
    */
   public DetailedRecord(String firstText, String secondText, String thirdText, boolean firstFlag, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, boolean secondFlag, int firstNumber, SessionRecord session, AuxData aux, int secondNumber) {
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.firstFlag = firstFlag;
      this.firstBytes = firstBytes;
      this.secondBytes = secondBytes;
      this.thirdBytes = thirdBytes;
      this.secondFlag = secondFlag;
      this.firstNumber = firstNumber;
      this.session = session;
      this.aux = aux;
      this.secondNumber = secondNumber;
   }
}
