package app.large.files;

import android.content.Context;

import app.navigation.Navigator;

import b0.m.d0_2;
import b0.m.f0_2;

import kotlin.jvm.internal.Intrinsics;

public final class LargeFilesViewModelFactory implements f0_2 {
    public final Context context;
    public final Navigator router;

    public LargeFilesViewModelFactory(Context context, Navigator navigator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigator, "router");
        this.context = context;
        this.router = navigator;
    }

    @Override // b0.m.f0_2
    public final <T extends d0_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(LargeFilesViewModel.class)) {
            return (T) new LargeFilesViewModel(this.context, this.router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
