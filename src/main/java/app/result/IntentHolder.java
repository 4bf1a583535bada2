/*
 * Pairs an Intent with an int code, both final and stored as given.
 */
package app.result;

import android.content.Intent;

public class IntentHolder {
    public final Intent intent;
    public final int code;

    public IntentHolder(Intent intent, int code) {
        this.intent = intent;
        this.code = code;
    }
}
