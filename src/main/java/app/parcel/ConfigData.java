/*
 * Mutable holder of booleans, ints, int arrays, byte arrays, a long and a ConfigRecord; every
 * field starts as false, zero or null until set. CREATOR is ParcelCreator given 2.
 */
package app.parcel;

import android.os.Parcelable;

public class ConfigData {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);
    public boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8;
    public byte[] bytes9;
    public boolean flag10, flag11, flag12;
    public int value13, value14;
    public int[] values15, values16;
    public byte[] bytes17;
    public ConfigRecord record;
    public int value19;
    public long longValue20;
    public boolean flag21, flag22, flag23;
}
