/*
 * Builds JunkFilesViewModel instances for a ViewModelProvider from the context, router, use case
 * and application given at construction. Every model it creates gets the same use case object, so
 * all of them share its selection lists and its viewModel field, which the latest load call sets.
 */
package app.junk;

import android.app.Application;
import android.content.Context;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class JunkFilesViewModelFactory implements Factory {

    public final Context context;

    public final Navigator router;

    public final JunkFileItemsUseCase junkFileItemsUseCase;

    public final Application application;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts JunkFilesViewModel and each of its supertypes, so
        // create(ViewModel.class) also returns a JunkFilesViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(JunkFilesViewModel.class)) {
            return (T) new JunkFilesViewModel(context, router, junkFileItemsUseCase, application);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public JunkFilesViewModelFactory(Context context, Navigator router, JunkFileItemsUseCase junkFileItemsUseCase, Application application) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(junkFileItemsUseCase, "junkFileItemsUseCase");
        Intrinsics.checkNotNullParameter(application, "application");

        this.context = context;
        this.router = router;
        this.junkFileItemsUseCase = junkFileItemsUseCase;
        this.application = application;
    }
}
