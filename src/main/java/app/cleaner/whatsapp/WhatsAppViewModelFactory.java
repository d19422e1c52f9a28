/*
 * Builds WhatsAppViewModel instances for a ViewModelProvider, supplying the context and router its
 * constructor requires.
 */
package app.cleaner.whatsapp;

import android.content.Context;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class WhatsAppViewModelFactory implements Factory {
    /**
     * Kept for every create call, so each view model built here shares this same context.
     */
    public final Context context;
    public final Navigator router;

    public WhatsAppViewModelFactory(Context context, Navigator router) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        this.context = context;
        this.router = router;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts the class itself or any supertype, so create(ViewModel.class)
        // still yields a WhatsAppViewModel, while an unrelated class gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(WhatsAppViewModel.class)) {
            return (T) new WhatsAppViewModel(this.context, this.router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
