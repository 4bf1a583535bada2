// Stand-in for androidx's Toolbar (not served here): u() shows its overflow menu, kept as state.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowShown;

    public void u() {
        overflowShown = true;
    }
}
