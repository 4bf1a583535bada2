/*
 * Final String, two ints, a SettingsFlagsLite and an AuxData; the SettingsFlagsLite has public
 * mutable fields, so its contents can change after construction.
 */
package app.bridge;

import app.parcel.AuxData;
import app.parcel.SettingsFlagsLite;

public final class HandleRecord {
   public final String text;
   public final int firstNumber;
   public final SettingsFlagsLite settings;
   public final int secondNumber;
   public final AuxData aux;

   public HandleRecord(String text, int firstNumber, SettingsFlagsLite settings, int secondNumber, AuxData aux) {
      this.text = text;
      this.firstNumber = firstNumber;
      this.settings = settings;
      this.secondNumber = secondNumber;
      this.aux = aux;
   }
}
