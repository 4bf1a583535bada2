/*
 * Holds three Strings, a BluetoothDevice, a byte array, an int and an AuxData, all final and
 * stored exactly as given.
 */
package app.bridge;

import android.bluetooth.BluetoothDevice;
import app.parcel.AuxData;

public final class DeviceRecord {
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final BluetoothDevice device;
   public final byte[] bytes;
   public final int number;
   public final AuxData aux;

   /**
    * The three String parameters come first and in field order; mixing them up still compiles.
    */
   public DeviceRecord(String firstText, String secondText, String thirdText, BluetoothDevice device, byte[] bytes, int number, AuxData aux) {
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.device = device;
      this.bytes = bytes;
      this.number = number;
      this.aux = aux;
   }
}
