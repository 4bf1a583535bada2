/*
 * Final String, three ints, a SessionRecord and an AuxData; the three ints are positional, so
 * passing them out of order compiles unnoticed.
 */
package app.bridge;

import app.parcel.AuxData;

public final class PlainRecord {
   public final String text;
   public final int first;
   public final int second;
   public final int third;
   public final SessionRecord session;
   public final AuxData aux;

   public PlainRecord(String text, int first, int second, int third, SessionRecord session, AuxData aux) {
      this.text = text;
      this.first = first;
      this.second = second;
      this.third = third;
      this.session = session;
      this.aux = aux;
   }
}
