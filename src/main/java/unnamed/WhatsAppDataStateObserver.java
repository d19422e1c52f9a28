package unnamed;

import androidx.lifecycle.Observer;

import com.telrinix.R;

import app.core.presentation.model.state.ClearEvent;
import app.core.presentation.model.state.CountEvent;
import app.core.presentation.model.state.DataResult;
import app.core.presentation.model.state.ErrorEvent;
import app.core.presentation.view.progress.CleanerState;
import app.core.presentation.view.progress.CleanerStateView;
import app.cleaner.whatsapp.WhatsAppFragment;
import app.filelist.WhatsAppAdapter;

import java.util.List;

/**
 * Observes DataResult values for a WhatsAppFragment. The target must be a WhatsAppFragment, or
 * every cast in onChanged throws ClassCastException.
 */
public final class WhatsAppDataStateObserver<T> implements Observer<T> {
    public final int kind;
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
                // A kind other than 0 or 1 throws NullPointerException.
                throw null;
            }
            DataResult dataResult = (DataResult) value;
            if (dataResult instanceof ClearEvent) {
                CleanerState state = WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).getState();
                String string = ((WhatsAppFragment) this.target).getResources().getString(R.string.whatsapp_data_deleting);
                e0.r.b.g.d(string, "resources.getString(R.st…g.whatsapp_data_deleting)");
                // The presenter's state must be a CleanerStateView, because both progress messages
                // depend on this cast.
                CleanerStateView cleanerStateView = (CleanerStateView) state;
                cleanerStateView.setMessage(string);
                cleanerStateView.show();
                return;
            }
            if (dataResult instanceof CountEvent) {
                // When deletion finishes, the deleted items go to the result screen with both
                // flags true.
                WhatsAppFragment.showDeletionResult((WhatsAppFragment) this.target, (List) ((CountEvent) dataResult).items, true, true);
            } else if (dataResult instanceof ErrorEvent) {
                WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).onError();
            }
        } else {
            DataResult dataResult2 = (DataResult) value;
            if (dataResult2 instanceof ClearEvent) {
                CleanerState state2 = WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).getState();
                String string2 = ((WhatsAppFragment) this.target).getResources().getString(R.string.whatsapp_data_analyzing);
                e0.r.b.g.d(string2, "resources.getString(R.st….whatsapp_data_analyzing)");
                CleanerStateView cleanerStateView2 = (CleanerStateView) state2;
                cleanerStateView2.setMessage(string2);
                cleanerStateView2.show();
            } else if (dataResult2 instanceof CountEvent) {
                // An empty analysis result skips the list and goes straight to the result screen,
                // with no items and the first flag false.
                if (((List) ((CountEvent) dataResult2).items).size() != 0) {
                    WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).onError();
                    WhatsAppAdapter adapter = ((WhatsAppFragment) this.target).appListAdapter;
                    List list = (List) ((CountEvent) dataResult2).items;
                    if (adapter != null) {
                        e0.r.b.g.e(list, "apps");
                        adapter.items = e0.n.c.i(list);
                        adapter.a_4.a();
                        return;
                    }
                    // The adapter must exist before a non-empty analysis result arrives, otherwise
                    // this throws NullPointerException.
                    throw null;
                }
                WhatsAppFragment.showDeletionResult((WhatsAppFragment) this.target, null, false, true);
            } else if (dataResult2 instanceof ErrorEvent) {
                WhatsAppFragment.getPresenter((WhatsAppFragment) this.target).onError();
            }
        }
    }
}
