/*
 * Final holder for a String, two ints, a byte array, a SessionRecord and an AuxData, set once by
 * the constructor.
 */
package app.bridge;

import app.parcel.AuxData;

public final class ByteRecord {
   public final String text;
   public final int firstNumber;
   public final byte[] bytes;
   public final int secondNumber;
   public final SessionRecord session;
   public final AuxData aux;

   /**
    * The two ints sit second and fourth; the byte array is kept by reference.
    */
   public ByteRecord(String text, int firstNumber, byte[] bytes, int secondNumber, SessionRecord session, AuxData aux) {
      this.text = text;
      this.firstNumber = firstNumber;
      this.bytes = bytes;
      this.secondNumber = secondNumber;
      this.session = session;
      this.aux = aux;
   }
}
