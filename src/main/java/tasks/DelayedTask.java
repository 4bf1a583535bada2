/*
 * Pairs a Closeable with a list of references to its users; idleSince is taken from
 * System.nanoTime at construction.
 */
package tasks;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public class DelayedTask {
    public long idleSince = System.nanoTime();
    public final Closeable resource;
    public final List<Reference<?>> users = new ArrayList<>();

    public DelayedTask(Closeable resource) {
        this.resource = resource;
    }
}
