// Stand-in for androidx.fragment.app.FragmentManager under its second minified name: the class of
// every activity's fragment manager.
package b0.j.d;

import androidx.fragment.app.FragmentActivity;

public class a0_2 extends a0 {
    public a0_2(FragmentActivity host) {
        super(host);
    }
}
