package config;

public final class VersionConfig {
    /** How many leading name characters group version files (SortComparator kind 6). */
    public static int prefixLength = 8;

    private VersionConfig() {
    }
}
