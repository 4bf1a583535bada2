/*
 * A flag's stored name and its default; get substitutes the default only for null.
 */
package measurement;

public class FlagDefinition<T> {
    public final String name;
    final T defaultValue;

    FlagDefinition(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get(T value) {
        return value != null ? value : defaultValue;
    }
}
