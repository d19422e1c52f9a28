/*
 * Creates HomeViewModel instances that hold the given router; a null router throws at
 * construction.
 */
package app.home;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class HomeViewModelFactory implements Factory {
    public final Navigator router;

    public HomeViewModelFactory(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
        // HomeViewModel.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
