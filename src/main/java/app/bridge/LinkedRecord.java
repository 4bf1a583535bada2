/*
 * Final String, int, SessionRecord and AuxData, each assigned once by the constructor; nulls are
 * accepted because nothing is checked.
 */
package app.bridge;

import app.parcel.AuxData;

public final class LinkedRecord {
   public final String text;
   public final int number;
   public final SessionRecord session;
   public final AuxData aux;

   public LinkedRecord(String text, int number, SessionRecord session, AuxData aux) {
      this.text = text;
      this.number = number;
      this.session = session;
      this.aux = aux;
   }
}
