/*
 * Holds one AtomicBoolean, initially false, used as a done flag.
 */
package state;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultHolder {
    public final AtomicBoolean done = new AtomicBoolean();
}
