/*
 * Mutable holder of a ConfigRecord, a ParcelUuid, flags, ints, a byte array, a long and an int
 * array; it has no CREATOR, and fields default to false, zero or null.
 */
package app.parcel;

import android.os.ParcelUuid;

public class UuidConfig {
    public ConfigRecord record;
    public boolean flag2, flag3, flag4, flag5;
    public ParcelUuid uuid;
    public boolean flag8, flag9, flag10, flag11;
    public int value12, value13;
    public byte[] bytes14;
    public long longValue15;
    public int[] values16;
    public boolean flag17, flag18, flag19, flag20;
}
