/*
 * checkNotNull throws NullPointerException "value is null" when given null.
 */
package checks;

public class ArgumentChecker extends ParcelChecks {
    public static void checkNotNull(Object value) { checkNotNullParameter(value, "value"); }
}
