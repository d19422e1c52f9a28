package app.manager;

import android.content.Context;

import b0.m.d0_2;
import b0.m.f0_2;

import app.apps.AppDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class AppManagerViewModelFactory implements f0_2 {
    public final Context context;
    public final AppDataSource appDataSource;

    public AppManagerViewModelFactory(Context context, AppDataSource appDataSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appDataSource, "appDataSource");
        this.context = context;
        this.appDataSource = appDataSource;
    }

    @Override
    public <T extends d0_2> T a(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Any requested class that AppManagerViewModel can be assigned to is served. Every other
        // class throws.
        if (cls.isAssignableFrom(AppManagerViewModel.class)) {
            AppDataSource appDataSource = this.appDataSource;
            // The same data source is passed as both filter and fetcher. The loader casts
            // appFetcher back to AppDataSource, so it must stay that type.
            return (T) new AppManagerViewModel(this.context, appDataSource, appDataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
