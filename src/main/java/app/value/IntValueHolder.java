/*
 * Wraps one final int, set once by the constructor.
 */
package app.value;

public class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
