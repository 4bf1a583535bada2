/*
 * Holds one Bundle, stored by reference without copying, in a public final field.
 */
package session;

import android.os.Bundle;

public class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
