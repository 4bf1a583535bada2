/*
 * Wraps one ServiceConnection, fixed at construction in a public final field.
 */
package service;

import android.content.ServiceConnection;

public class ConnectionCallback {
    public final ServiceConnection binder;

    public ConnectionCallback(ServiceConnection binder) {
        this.binder = binder;
    }
}
