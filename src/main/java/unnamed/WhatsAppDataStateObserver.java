/*
 * Drives a status dialog and a category list for the fragment held as target, using DataResult
 * events. A ClearEvent shows the presenter's dialog in a waiting state with a progress subtitle,
 * and an ErrorEvent dismisses that dialog. A CountEvent ends either in the fragment's
 * showDeletionResult or, when the analysis finds items, in an update of categoryAdapter. Any kind
 * other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.telrinix.R;

import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import app.presentation.status.StatusDialogApi;
import app.presentation.status.StatusDialogFragment;
import app.cleaner.whatsapp.WhatsAppFragment;
import app.filelist.WhatsAppAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppDataStateObserver<T> implements Observer<T> {
    public final int kind;
    /**
     * Cast to the fragment class on each use, and getPresenter is called anew in every branch.
     */
    public final Object target;

    public WhatsAppDataStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 1 follows the deletion of WhatsApp data, kind 0 its analysis
    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            DataResult dataResult = (DataResult) value;
            if (dataResult instanceof ClearEvent) {
                // show() returns the dialog it puts on screen; the next lines set its subtitle and
                // waiting state.
                StatusDialogApi state = WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).show();
                String subtitle = ((WhatsAppFragment) this.target).getResources().getString(R.string.whatsapp_data_deleting);
                Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.st…g.whatsapp_data_deleting)");
                // The shown dialog must be a StatusDialogFragment, because both progress messages
                // depend on this cast.
                StatusDialogFragment cleanerStateView = (StatusDialogFragment) state;
                cleanerStateView.setSubtitle(subtitle);
                cleanerStateView.showWaiting();
                return;
            }
            if (dataResult instanceof CountEvent) {
                // After deletion, the event's list goes to showDeletionResult with both flags set
                // to true.
                WhatsAppFragment.showDeletionResult((WhatsAppFragment) this.target, (List) ((CountEvent) dataResult).data, true, true);
            } else if (dataResult instanceof ErrorEvent) {
                WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).dismiss();
            }
        } else {
            DataResult dataResult = (DataResult) value;
            if (dataResult instanceof ClearEvent) {
                StatusDialogApi state = WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).show();
                String subtitle = ((WhatsAppFragment) this.target).getResources().getString(R.string.whatsapp_data_analyzing);
                Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.st….whatsapp_data_analyzing)");
                StatusDialogFragment cleanerStateView = (StatusDialogFragment) state;
                cleanerStateView.setSubtitle(subtitle);
                cleanerStateView.showWaiting();
            } else if (dataResult instanceof CountEvent) {
                // An empty result skips the adapter. With zero items, showDeletionResult gets a
                // null list with the first flag false, and this branch does not dismiss the
                // dialog.
                if (((List) ((CountEvent) dataResult).data).size() != 0) {
                    // With items present, the waiting dialog is closed first, then the adapter
                    // receives a new mutable copy of the list.
                    WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).dismiss();
                    WhatsAppAdapter adapter = ((WhatsAppFragment) this.target).categoryAdapter;
                    List list = (List) ((CountEvent) dataResult).data;
                    if (adapter != null) {
                        Intrinsics.checkNotNullParameter(list, "apps");
                        adapter.items = CollectionsKt.toMutableList(list);
                        adapter.mObservable.notifyChanged();
                        return;
                    }
                    // A null categoryAdapter throws a NullPointerException here, after the dialog
                    // has already been dismissed.
                    throw null;
                }
                WhatsAppFragment.showDeletionResult((WhatsAppFragment) this.target, null, false, true);
            } else if (dataResult instanceof ErrorEvent) {
                // Other DataResult types match none of the checks and are ignored in both kinds.
                WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).dismiss();
            }
        }
    }
}
