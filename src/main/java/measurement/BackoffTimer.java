/*
 * Persists one long under its key; get returns 0 when nothing is stored, and set writes
 * asynchronously through apply.
 */
package measurement;

import android.content.SharedPreferences;

// A stored long.
public class BackoffTimer {
    final SharedPreferences prefs;
    final String key;

    BackoffTimer(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
