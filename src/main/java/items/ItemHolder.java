package items;

/** An animated list item. */
public class ItemHolder {
    /** Requires item to be an ItemHolder. */
    public static void check(Object item) {
        ((ItemHolder) item).getClass();
    }
}
