/*
 * A mutable int, zero until assigned; callers read and write number directly.
 */
package app.bridge;

public final class CounterRecord {
   public int number;
}
