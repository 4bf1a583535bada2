/*
 * Sorts small lists with each SortComparator kind and checks the order that results. Each kind
 * applies to its own element type: byte arrays, language detectors, mixed values, translators,
 * files by modification time, by name or by date prefix, and VersionHolder objects. The
 * date-prefix kind compares only the first eight characters of the name, so the case relies on
 * List.sort being stable.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import entries.VersionHolder;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.detect.LanguageResult;
import org.apache.tika.language.translate.DefaultTranslator;
import org.apache.tika.language.translate.EmptyTranslator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static List<Object> sorted(int kind, Object... items) {
        // The varargs are copied into a mutable list, because Arrays.asList is fixed-size and
        // List.sort works on the copy.
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new SortComparator(kind));
        return list;
    }

    @Test
    public void eachKindSorts() throws Exception {
        byte[] nine = {9};
        byte[] signed = {(byte) 0x80, 5};
        byte[] ones = {1, 1};
        // Kind 0 puts the 1-byte array first even though 9 is larger, then orders the 2-byte
        // arrays by signed bytes, so 0x80 (-128) comes before 1.
        assertEquals(List.of(nine, signed, ones), sorted(0, ones, nine, signed));
        Detector detector = new Detector();
        Detector2 detector2 = new Detector2();
        // Kind 1 puts Detector before its subclass Detector2.
        assertEquals(List.of(detector, detector2), sorted(1, detector2, detector));
        // Kind 2 puts the Integer 7 before the String "s".
        assertEquals(List.of(7, "s"), sorted(2, "s", 7));
        DefaultTranslator translator = new DefaultTranslator();
        EmptyTranslator empty = new EmptyTranslator();
        // Kind 7 puts DefaultTranslator before EmptyTranslator.
        assertEquals(List.of(translator, empty), sorted(7, empty, translator));

        File old = dir.newFile("old");
        File recent = dir.newFile("recent");
        old.setLastModified(1_000_000_000L);
        recent.setLastModified(2_000_000_000L);
        // Kind 3 lists the most recently modified file first.
        assertEquals(List.of(recent, old), sorted(3, old, recent));
        VersionHolder v1 = new VersionHolder(1);
        VersionHolder v3 = new VersionHolder(3);
        // Kind 4 sorts by ascending version: 1, then 3.
        assertEquals(List.of(v1, v3), sorted(4, v3, v1));
        File a = new File("a");
        File b = new File("b");
        // Kind 5 sorts names in reverse order, so b comes before a.
        assertEquals(List.of(b, a), sorted(5, a, b));

        // Kind 6 compares the first 8 characters only, so equal prefixes keep their order.
        File late1 = new File("20240101-x");
        File early = new File("20231231-y");
        File late2 = new File("20240101-a");
        // early sorts first; late1 and late2 share the prefix "20240101", so they stay in input
        // order even though "a" would sort before "x".
        assertEquals(List.of(early, late1, late2), sorted(6, late1, early, late2));
        // A name shorter than eight characters, such as "2024", makes the prefix comparison throw.
        assertThrows(StringIndexOutOfBoundsException.class, () -> sorted(6, late1, new File("2024")));
    }

    /**
     * A minimal concrete LanguageDetector whose methods do nothing, so there are detector
     * instances to sort.
     */
    static class Detector extends LanguageDetector {
        public LanguageDetector loadModels() {
            return this;
        }

        public LanguageDetector loadModels(Set<String> languages) {
            return this;
        }

        public boolean hasModel(String language) {
            return false;
        }

        public LanguageDetector setPriors(Map<String, Float> priors) {
            return this;
        }

        public void reset() {
        }

        public void addText(char[] text, int offset, int length) {
        }

        public List<LanguageResult> detectAll() {
            return List.of();
        }
    }

    static class Detector2 extends Detector {
    }
}
