/*
 * Closes a resource and swallows any Exception, including the NullPointerException that a null
 * argument raises.
 */
package utils;

public class TaskUtils {
    public static void closeQuietly(AutoCloseable x) {
        try {
            x.close();
        } catch (Exception ignored) {
        }
    }
}
