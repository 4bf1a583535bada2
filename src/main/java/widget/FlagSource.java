/*
 * Holds one AtomicBoolean, initially false, in a public final field.
 */
package widget;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSource {
    public final AtomicBoolean flag = new AtomicBoolean();
}
