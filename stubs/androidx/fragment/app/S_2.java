// Stand-in for androidx.fragment.app's S_2 (not served here): fragment manager state, fields o to v.
package androidx.fragment.app;

import java.util.ArrayList;

public class S_2 {
    public ArrayList<String> o, p;
    public Object[] q;
    public int r;
    public String s;
    public ArrayList<String> t;
    public ArrayList<c_2> u;
    public ArrayList<L_2> v;
}
