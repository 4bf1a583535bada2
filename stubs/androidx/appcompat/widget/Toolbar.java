// Stand-in for androidx's Toolbar (not served here): showOverflowMenu() shows its overflow menu, kept as state.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowShown;

    public void showOverflowMenu() {
        overflowShown = true;
    }
}
