/*
 * Holds a ServiceCallback in a mutable field; null until assigned.
 */
package app.callback;

public class BinderHolder {
    public ServiceCallback callback;
}
