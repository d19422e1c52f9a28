// Stand-in for androidx.fragment.app.FragmentManager under its minified name.
package b0.j.d;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class a0 extends FragmentManager {
    protected a0(FragmentActivity host) {
        super(host);
    }
}
