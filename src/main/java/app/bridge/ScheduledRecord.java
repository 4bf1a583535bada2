/*
 * Final String, StreamRecord, boolean, int, SessionRecord and AuxData; the StreamRecord's fields
 * are public and mutable, so edits to it show through this record.
 */
package app.bridge;

import app.parcel.AuxData;

public final class ScheduledRecord {
   public final String text;
   public final StreamRecord stream;
   public final boolean flag;
   public final int number;
   public final SessionRecord session;
   public final AuxData aux;

   public ScheduledRecord(String text, StreamRecord stream, boolean flag, int number, SessionRecord session, AuxData aux) {
      this.text = text;
      this.stream = stream;
      this.flag = flag;
      this.number = number;
      this.session = session;
      this.aux = aux;
   }
}
