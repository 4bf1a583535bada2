/*
 * checkParameterNotNull forwards to checkNotNullParameter, which throws NullPointerException
 * "<name> is null" on a null value.
 */
package app.checks;

public class ParcelChecks extends checks.ArgumentChecker {
    public static void checkParameterNotNull(Object value, String name) { checkNotNullParameter(value, name); }
}
