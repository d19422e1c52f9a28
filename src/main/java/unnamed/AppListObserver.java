/*
 * Observes DataResult values for an AppManagerFragment held in owner and reflects them in the
 * fragment's status dialog and app list adapter. kind is fixed at construction and picks the
 * behaviour. Kind 0 shows a loading dialog on ClearEvent, closes it and fills the adapter on
 * CountEvent, and closes it on ErrorEvent. Kind 1 only fills the adapter on CountEvent. Both kinds
 * replace the adapter's item list with a mutable copy of the event's list and then notify the
 * adapter's observers.
 */
package unnamed;

import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import app.manager.AppManagerFragment;
import app.manager.item.AppManagerAdapter;
import app.presentation.status.StatusDialogApi;
import app.presentation.status.StatusDialogFragment;

import com.telrinix.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class AppListObserver<T> implements Observer {
    public final Object owner;
    public final int kind;

    public AppListObserver(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            default: {
                // Any kind other than 0 or 1 throws NullPointerException on the first value
                // delivered.
                throw null;
            }
            case 0: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof ClearEvent) {
                    // The helper returned by show() must be a StatusDialogFragment, or the cast below
                    // throws ClassCastException.
                    final StatusDialogApi dialogHelper = AppManagerFragment.presenterOf((AppManagerFragment)this.owner).show();
                    // The subtitle is read from the fragment's resources, so the fragment must be
                    // attached when a ClearEvent arrives.
                    final String subtitle = ((AppManagerFragment)this.owner).getResources().getString(R.string.app_manager_loading);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.string.app_manager_loading)");
                    final StatusDialogFragment progressDialog = (StatusDialogFragment)dialogHelper;
                    progressDialog.setSubtitle(subtitle);
                    progressDialog.showWaiting();
                    return;
                }
                else {
                    if (dataResult instanceof CountEvent) {
                        AppManagerFragment.presenterOf((AppManagerFragment)this.owner).dismiss();
                        final AppManagerAdapter adapter = ((AppManagerFragment)this.owner).adapter;
                        final List apps = (List)((CountEvent)dataResult).data;
                        // A null adapter throws NullPointerException here, so the fragment must
                        // have built its adapter before any CountEvent arrives.
                        if (adapter == null) {
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(apps, "apps");
                        // toMutableList builds a new list, so later changes to the event's data do
                        // not reach the adapter.
                        adapter.items = CollectionsKt.toMutableList(apps);
                        adapter.mObservable.notifyChanged();
                        return;
                    }
                    if (dataResult instanceof ErrorEvent) {
                        AppManagerFragment.presenterOf((AppManagerFragment)this.owner).dismiss();
                        return;
                    }
                    // Other DataResult subtypes are ignored.
                    return;
                }
            }
            // Kind 1 ignores ClearEvent and ErrorEvent, so it never shows or dismisses the status
            // dialog.
            case 1: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof CountEvent) {
                    final AppManagerAdapter adapter = ((AppManagerFragment)this.owner).adapter;
                    final List apps = (List)((CountEvent)dataResult).data;
                    if (adapter == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(apps, "apps");
                    adapter.items = CollectionsKt.toMutableList(apps);
                    adapter.mObservable.notifyChanged();
                }
                return;
            }
        }
    }
}
