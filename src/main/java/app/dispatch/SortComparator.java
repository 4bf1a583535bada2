/*
 * Supplies one Comparator whose ordering is fixed at construction by kind. The orderings are: byte
 * arrays by length and then content, Tika language detectors, translators or any objects by class
 * name, files newest first or by reverse name, version entries by key, and files by a fixed-length
 * name prefix.
 */
package app.dispatch;

import java.io.File;
import java.util.Comparator;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

import config.VersionConfig;
import entries.VersionHolder;
import entries.VersionEntry;

/**
 * Compares values in one of several ways, selected by {@code kind}.
 */
public final class SortComparator implements Comparator {
    /**
     * Selects the ordering. Values 0 through 6 have their own cases, and any other value compares
     * Translators.
     */
    public final int kind;
    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Shorter arrays sort first. Arrays of equal length compare at the first differing
                // signed byte. For example, {1,2} vs {1,5} gives -3, and {1} vs {1,0} gives -1.
                byte[] aDig = (byte[]) o;
                byte[] oDig = (byte[]) o2;
                if (aDig.length == oDig.length) {
                    for (int i = 0; i < aDig.length; i++) {
                        byte thisEl = aDig[i];
                        byte otherEl = oDig[i];
                        if (thisEl != otherEl) {
                            return thisEl - otherEl;
                        }
                    }
                    return 0;
                } else {
                    return aDig.length - oDig.length;
                }
            case 1:
                return CompareUtils.compareClassName((LanguageDetector) o, (LanguageDetector) o2);
            case 2:
                return CompareUtils.compareClassName(o, o2);
            case 3:
                File a = (File) o;
                // Newest first.
                return Long.compare(((File) o2).lastModified(), a.lastModified());
            case 4:
                VersionEntry versionA = (VersionEntry) o;
                VersionEntry versionB = (VersionEntry) o2;
                return ((VersionHolder) versionA).key.compareTo(((VersionHolder) versionB).key);
            case 5:
                File fileX = (File) o;
                // The operands are swapped, so names sort in reverse order.
                return ((File) o2).getName().compareTo(fileX.getName());
            case 6:
                File aFile = (File) o;
                File bFile = (File) o2;
                // Both names need at least prefixLength characters, or substring throws. Files
                // with the same prefix compare as equal.
                String aPrefix = aFile.getName().substring(0, VersionConfig.prefixLength);
                String bPrefix = bFile.getName().substring(0, VersionConfig.prefixLength);
                return aPrefix.compareTo(bPrefix);
            default:
                // Any kind other than 0 through 6 compares Translators by class name.
                return CompareUtils.compareClassName((Translator) o, (Translator) o2);
        }
    }
    public SortComparator(int kind) {
        this.kind = kind;
    }
}
