/*
 * Final String, SignatureData, int, SessionRecord and AuxData, stored as passed; SignatureData's
 * fields are public and non-final, so every holder sees later edits.
 */
package app.bridge;

import app.parcel.AuxData;
import app.parcel.SignatureData;

public final class IndexedRecord {
   public final String text;
   public final SignatureData signature;
   public final int number;
   public final SessionRecord session;
   public final AuxData aux;

   public IndexedRecord(String text, SignatureData signature, int number, SessionRecord session, AuxData aux) {
      this.text = text;
      this.signature = signature;
      this.number = number;
      this.session = session;
      this.aux = aux;
   }
}
