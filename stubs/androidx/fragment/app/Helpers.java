// Stand-in for an androidx.fragment helper (not served here): string joining, and the cast failure for a list item.
package androidx.fragment.app;

import java.util.List;

public final class Helpers {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Like the surrounding code: a null item throws NullPointerException, any other is a ClassCastException to throw. */
    public static ClassCastException castFailure(List list, int index) {
        list.get(index).getClass();
        return new ClassCastException();
    }
}
