/*
 * Holds two ints and an Intent, each set once in the constructor and final afterwards.
 */
package app.api;

import android.content.Intent;

public class IntentInfo {
    public final int first;
    public final int second;
    public final Intent intent;

    public IntentInfo(int first, int second, Intent intent) {
        this.first = first;
        this.second = second;
        this.intent = intent;
    }
}
