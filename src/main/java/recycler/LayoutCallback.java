package recycler;

/** A list's item animator. */
public interface LayoutCallback {
}
