// Stand-in for androidx.fragment.app.FragmentActivity under its minified name: what p0() returns;
// l() is getSupportFragmentManager().
package b0.j.d;

import androidx.fragment.app.FragmentActivity;

public class i extends FragmentActivity {
    public i() {
    }

    public i(int contentLayoutId) {
        super(contentLayoutId);
    }

    // getSupportFragmentManager()
    public a0_2 l() {
        return (a0_2) getSupportFragmentManager();
    }
}
