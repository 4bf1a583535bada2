package checks;

/** Null checks; the other check names forward here. */
public class ParcelChecks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullParameter(value, expression);
    }
}
