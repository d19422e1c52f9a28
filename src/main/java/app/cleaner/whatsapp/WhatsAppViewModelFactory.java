package app.cleaner.whatsapp;

import android.content.Context;

import b0.m.d0_2;
import b0.m.f0_2;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppViewModelFactory implements f0_2 {
    public final Context context;
    public final Navigator router;

    public WhatsAppViewModelFactory(Context context, Navigator router) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        this.context = context;
        this.router = router;
    }

    @Override
    public <T extends d0_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(WhatsAppViewModel.class)) {
            return (T) new WhatsAppViewModel(this.context, this.router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
