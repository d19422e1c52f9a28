/*
 * Creates SplashViewModel with the router it was given; HomeMenuFragment's lazy view model uses
 * it.
 */
package app.presentation.splash;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class SplashViewModelFactory implements Factory {
    public final Navigator router;

    public SplashViewModelFactory(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts SplashViewModel or any supertype, so create(ViewModel.class)
        // also returns a SplashViewModel; any other class throws.
        if (!modelClass.isAssignableFrom(SplashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SplashViewModel(this.router);
    }
}
