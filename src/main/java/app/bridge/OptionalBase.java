/*
 * Abstract optional value: get returns the held object and isPresent says whether there is one.
 */
package app.bridge;

import java.io.Serializable;

public abstract class OptionalBase implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
