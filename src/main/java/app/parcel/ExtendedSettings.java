/*
 * Mutable settings holder with no CREATOR or constructor: every boolean starts false, every int
 * and the timeout start at zero, and the arrays, ConfigRecord and ParcelUuid stay null until set.
 */
package app.parcel;

import android.os.ParcelUuid;

public class ExtendedSettings {
    public ConfigRecord config;
    public boolean enabled, bleEnabled, gpsEnabled, networkEnabled, debug, passive, allowMock, verbose, retry, offline, strict;
    public boolean locked, sync, cache, batch, compress, legacy, trusted, secure, fast, shared;
    public int priority, maxRetries, mode, port;
    public byte[] key, token, salt;
    public ParcelUuid serviceUuid;
    public long timeout;
    public RawPayload[] rules;
    public int[] tiers, levels;
}
