// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its second minified name: a(c) is
// create(c) for the d0_2 view models.
package b0.m;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public interface f0_2 extends ViewModelProvider.Factory {
    <T extends d0_2> T a(Class<T> modelClass);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a((Class) modelClass);
    }
}
