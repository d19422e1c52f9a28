/*
 * Observes DataResult values for a large files screen held in owner and drives its status dialog,
 * file list and deletion result. Kind 0 follows loading: ClearEvent shows a waiting dialog, a
 * non-empty CountEvent fills the adapter, an empty CountEvent is passed to showDeletionResult, and
 * ErrorEvent closes the dialog. Kind 1 follows deletion: ClearEvent shows a waiting dialog with a
 * deleting subtitle, CountEvent goes to showDeletionResult with both flags true, and ErrorEvent
 * closes the dialog. Both kinds ignore other DataResult subtypes.
 */
package unnamed;

import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import app.large.files.LargeFilesFragment;
import app.largefiles.LargeFilesAdapter;
import app.presentation.status.StatusDialogApi;
import app.presentation.status.StatusDialogFragment;

import com.telrinix.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LargeFilesObserver<T> implements Observer {
    public final Object owner;
    public final int kind;

    public LargeFilesObserver(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            // Any other kind throws NullPointerException when a value arrives.
            default: {
                throw null;
            }
            case 0: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof ClearEvent) {
                    // show() must return a StatusDialogFragment, or the cast below throws
                    // ClassCastException.
                    final StatusDialogApi dialogHelper = LargeFilesFragment.presenterOf((LargeFilesFragment)this.owner).show();
                    // Reading resources requires the fragment to be attached when the event
                    // arrives.
                    final String subtitle = ((LargeFilesFragment)this.owner).getResources().getString(R.string.large_files_loading);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.string.large_files_loading)");
                    final StatusDialogFragment progressDialog = (StatusDialogFragment)dialogHelper;
                    progressDialog.setSubtitle(subtitle);
                    progressDialog.showWaiting();
                    return;
                }
                else if (dataResult instanceof CountEvent) {
                    final CountEvent countEvent = (CountEvent)dataResult;
                    // CountEvent.data must be a List here. A non-empty list fills the adapter; an
                    // empty one goes to showDeletionResult.
                    if (((List)countEvent.data).size() != 0) {
                        // The dialog is closed before the list is replaced.
                        LargeFilesFragment.presenterOf((LargeFilesFragment)this.owner).dismiss();
                        final LargeFilesAdapter adapter = ((LargeFilesFragment)this.owner).adapter;
                        final List apps = (List)countEvent.data;
                        // A null adapter throws NullPointerException, so the adapter must exist
                        // before a non-empty result arrives.
                        if (adapter == null) {
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(apps, "apps");
                        // The adapter keeps a mutable copy of the list and then notifies its
                        // observers of the change.
                        adapter.items = CollectionsKt.toMutableList(apps);
                        adapter.mObservable.notifyChanged();
                        return;
                    }
                    // For example, an empty loading result calls showDeletionResult with the empty
                    // list and both flags false, while kind 1 passes any deletion result with both
                    // flags true.
                    LargeFilesFragment.showDeletionResult((LargeFilesFragment)this.owner, (List)countEvent.data, false, false);
                    return;
                }
                else {
                    if (dataResult instanceof ErrorEvent) {
                        LargeFilesFragment.presenterOf((LargeFilesFragment)this.owner).dismiss();
                        return;
                    }
                    return;
                }
            }
            // Unlike kind 0, a CountEvent here never fills the adapter; the list always goes to
            // showDeletionResult, whether or not it is empty.
            case 1: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof ClearEvent) {
                    final StatusDialogApi dialogHelper = LargeFilesFragment.presenterOf((LargeFilesFragment)this.owner).show();
                    final String subtitle = ((LargeFilesFragment)this.owner).getResources().getString(R.string.large_files_deleting);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.string.large_files_deleting)");
                    final StatusDialogFragment progressDialog = (StatusDialogFragment)dialogHelper;
                    progressDialog.setSubtitle(subtitle);
                    progressDialog.showWaiting();
                    return;
                }
                else if (dataResult instanceof CountEvent) {
                    // This branch makes no dismiss call of its own.
                    LargeFilesFragment.showDeletionResult((LargeFilesFragment)this.owner, (List)((CountEvent)dataResult).data, true, true);
                    return;
                }
                else {
                    if (dataResult instanceof ErrorEvent) {
                        LargeFilesFragment.presenterOf((LargeFilesFragment)this.owner).dismiss();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
