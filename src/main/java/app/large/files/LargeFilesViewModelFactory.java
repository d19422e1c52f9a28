/*
 * Builds a LargeFilesViewModel from the context and router it holds. A request for any unrelated
 * class throws IllegalArgumentException.
 */
package app.large.files;

import android.content.Context;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class LargeFilesViewModelFactory implements Factory {
    public final Context context;
    public final Navigator router;

    public LargeFilesViewModelFactory(Context context, Navigator navigator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigator, "router");
        this.context = context;
        this.router = navigator;
    }

    @Override // Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also passes a request for a supertype such as ViewModel, which receives
        // a LargeFilesViewModel.
        if (modelClass.isAssignableFrom(LargeFilesViewModel.class)) {
            return (T) new LargeFilesViewModel(this.context, this.router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
