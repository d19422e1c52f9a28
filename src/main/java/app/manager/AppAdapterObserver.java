package app.manager;

import ui.status.IndexedItem;
import app.manager.item.AppItem;
import app.manager.item.AppManagerAdapter;

import b0.m.s;

import kotlin.jvm.internal.Intrinsics;

public final class AppAdapterObserver<T> implements s {
    public final AppManagerFragment fragment;

    @Override
    public void a(Object t) {
        IndexedItem indexedItem = (IndexedItem) t;
        AppManagerAdapter appManagerAdapter = this.fragment.adapter;
        int index = indexedItem.index;
        AppItem appItem = (AppItem) indexedItem.value;
        if (appManagerAdapter != null) {
            Intrinsics.checkNotNullParameter(appItem, "app");
            appManagerAdapter.items.set(index, appItem);
            appManagerAdapter.a.b(index, 1);
            return;
        }
        throw null;
    }

    public AppAdapterObserver(AppManagerFragment appManagerFragment) {
        this.fragment = appManagerFragment;
    }
}
