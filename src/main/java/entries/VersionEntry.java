/*
 * A marker type for version entries; it declares no methods.
 */
package entries;

public interface VersionEntry {
}
