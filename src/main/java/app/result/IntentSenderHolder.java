/*
 * Bundles an IntentSender, an Intent and two ints, all final; the Intent is stored by reference,
 * so later changes to it show here.
 */
package app.result;

import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderHolder {
    public final IntentSender sender;
    public final Intent intent;
    public final int first;
    public final int second;

    public IntentSenderHolder(IntentSender sender, Intent intent, int first, int second) {
        this.sender = sender;
        this.intent = intent;
        this.first = first;
        this.second = second;
    }
}
