// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its minified name: a(c) is create(c).
package b0.m;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public interface f0 extends ViewModelProvider.Factory {
    <T extends d0> T a(Class<T> modelClass);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a((Class) modelClass);
    }
}
