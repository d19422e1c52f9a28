// Stand-in for androidx.fragment.app.BackStackRecord under its minified name: the FragmentTransaction
// that beginTransaction() makes, built as new a(manager).
package b0.j.d;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a extends FragmentTransaction {
    public a(FragmentManager manager) {
        super(manager);
    }
}
