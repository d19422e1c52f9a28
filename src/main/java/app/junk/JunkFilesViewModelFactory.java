package app.junk;

import android.app.Application;
import android.content.Context;

import app.navigation.Navigator;

import b0.m.d0_2;
import b0.m.f0_2;

import e0.r.b.g;

/**
 * Every view model made here shares one JunkFileItemsUseCase, so its unselected positions carry
 * over between them.
 */
public final class JunkFilesViewModelFactory implements f0_2 {

    public final Context context;

    public final Navigator router;

    public final JunkFileItemsUseCase junkFileItemsUseCase;

    public final Application application;

    @Override
    public <T extends d0_2> T a(Class<T> modelClass) {
        g.e(modelClass, "modelClass");
        // Accepts JunkFilesViewModel or any supertype of it; anything else throws.
        if (modelClass.isAssignableFrom(JunkFilesViewModel.class)) {
            return (T) new JunkFilesViewModel(context, router, junkFileItemsUseCase, application);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public JunkFilesViewModelFactory(Context context, Navigator router, JunkFileItemsUseCase junkFileItemsUseCase, Application application) {
        g.e(context, "context");
        g.e(router, "router");
        g.e(junkFileItemsUseCase, "junkFileItemsUseCase");
        g.e(application, "application");

        this.context = context;
        this.router = router;
        this.junkFileItemsUseCase = junkFileItemsUseCase;
        this.application = application;
    }
}
