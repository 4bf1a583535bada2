/*
 * Holds the current NfcDiscovery in a public field; null until assigned.
 */
package app.bridge;

public final class NfcController {
    public NfcDiscovery discovery;
}
