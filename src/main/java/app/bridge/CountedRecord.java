/*
 * Final String, int and AuxData, stored as passed by the constructor.
 */
package app.bridge;

import app.parcel.AuxData;

public final class CountedRecord {
   public final String text;
   public final int number;
   public final AuxData aux;

   public CountedRecord(String text, int number, AuxData aux) {
      this.text = text;
      this.number = number;
      this.aux = aux;
   }
}
