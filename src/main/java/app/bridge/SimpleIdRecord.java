/*
 * Mutable int and String, zero and null until assigned.
 */
package app.bridge;

public final class SimpleIdRecord {
   public int number;
   public String text;
}
