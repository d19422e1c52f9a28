/*
 * Creates AppManagerViewModel for a ViewModelProvider and hands the one AppDataSource to it as
 * both the filter and the fetcher.
 */
package app.manager;

import android.content.Context;

import app.apps.AppDataSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class AppManagerViewModelFactory implements Factory {
    public final Context context;
    public final AppDataSource appDataSource;

    public AppManagerViewModelFactory(Context context, AppDataSource appDataSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appDataSource, "appDataSource");
        this.context = context;
        this.appDataSource = appDataSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Only classes to which AppManagerViewModel can be assigned are accepted; any other class
        // throws IllegalArgumentException.
        if (cls.isAssignableFrom(AppManagerViewModel.class)) {
            AppDataSource appDataSource = this.appDataSource;
            // One object fills both the appManager and the appFetcher parameters, so AppDataSource
            // must be usable as both AppFilter and AppFetcher.
            return (T) new AppManagerViewModel(this.context, appDataSource, appDataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
