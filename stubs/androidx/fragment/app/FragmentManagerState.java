// Stand-in for androidx's FragmentManagerState (not served here): a fragment manager's saved state.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManagerState {
    public ArrayList<String> active, added;
    public Object[] backStack;
    public int backStackIndex;
    public String primaryNavActiveWho;
    public ArrayList<String> backStackStateKeys;
    public ArrayList<BackStackState> backStackStates;
    public ArrayList<LaunchedFragmentInfo> launchedFragments;
}
