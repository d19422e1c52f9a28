package app.cleaner.whatsapp;

import b0.m.s;

import ui.status.IndexedItem;
import app.filelist.FileSizeItem;
import app.filelist.WhatsAppAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces one adapter row with the item from resultLive and notifies only that position. The
 * index must lie within adapter.items.
 */
public final class AppsObserver<T> implements s {

    public final WhatsAppFragment fragment;

    public AppsObserver(WhatsAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        IndexedItem item = (IndexedItem) obj;
        WhatsAppAdapter adapter = fragment.appListAdapter;
        int index = item.index;
        FileSizeItem app = (FileSizeItem) item.value;
        if (adapter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(app, "app");
        adapter.items.set(index, app);
        adapter.a_4.b(index, 1);
    }
}
