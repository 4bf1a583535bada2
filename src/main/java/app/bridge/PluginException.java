/*
 * Checked exception that carries only a message, with no cause.
 */
package app.bridge;

public final class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}
