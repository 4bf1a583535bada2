/*
 * A single public mutable slot that holds any object, or null.
 */
package common;

public class Holder {
    public Object value;
}
