// Stand-in for androidx.lifecycle.ViewModel under its minified name (the bound of BaseFragment).
package b0.m;

import androidx.lifecycle.ViewModel;

public abstract class d0 extends ViewModel {
}
