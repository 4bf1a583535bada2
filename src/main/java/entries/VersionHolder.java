package entries;

/** A version entry ordered by its key. */
public final class VersionHolder implements VersionEntry {
    public final Comparable key;

    public VersionHolder(Comparable key) {
        this.key = key;
    }
}
