/*
 * A present optional that holds an android.util.Pair. The pair must be non-null, because equals,
 * hashCode and toString all dereference it.
 */
package app.bridge;

import android.util.Pair;

public final class OptionalOf extends OptionalBase {
    public final Pair pair;

    public OptionalOf(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final Object get() {
        return this.pair;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof OptionalOf) {
            return this.pair.equals(((OptionalOf) obj).pair);
        }
        return false;
    }

    public final int hashCode() {
        // Adding a constant to the pair's hash still gives equal instances equal hashes, since
        // equals compares only the pairs.
        return this.pair.hashCode() + 1502476572;
    }

    public final String toString() {
        return androidx.fragment.app.Helpers.concat("Optional.of(", this.pair.toString(), ")");
    }
}
