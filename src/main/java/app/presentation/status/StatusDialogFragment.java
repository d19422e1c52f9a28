/*
 * Shows a non-cancelable status dialog whose view updates may be requested before its view exists.
 * showWaiting and setSubtitle wrap each update in an action that runs at once when
 * pendingActions.ready is true and is queued otherwise. onViewCreated sets the initial progress
 * state, wires the close and back buttons, marks the dialog ready and replays the queue.
 * onDestroyView clears ready and the queue, so calls made after it queue again for the next view.
 * Views are found through a per-id cache.
 */
package app.presentation.status;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.common.view.StatusView;

import java.util.HashMap;
import java.util.Stack;

import unnamed.DialogButtonClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public final class StatusDialogFragment extends DialogFragment implements StatusDialogApi {
    public static final String TAG = StatusDialogFragment.class.getSimpleName();
    /**
     * ready is true only between onViewCreated and onDestroyView.
     */
    public final PendingActions pendingActions = new PendingActions();
    public CleanerNavigationCallback callback;
    public HashMap _$_findViewCache;

    // Holds view updates requested before the view exists.
    public final class PendingActions {
        /**
         * Drained oldest first, so if two queued updates touch the same view, the newest one is
         * applied last and wins.
         */
        public final Stack<Function0<Unit>> queue = new Stack<>();
        public boolean ready;
    }

    /**
     * Writes the captured subtitle into the subtitle text view; it needs that view to exist, which
     * is why it goes through pendingActions.
     */
    private final class SetSubtitleAction extends Lambda<Unit> implements Function0<Unit> {
        private final String subtitle;

        SetSubtitleAction(String subtitle) {
            super(0);
            this.subtitle = subtitle;
        }

        @Override
        public final Unit invoke() {
            TextView subtitleView = (TextView) StatusDialogFragment.this.findCachedView(ResourceIds.status_tv_sub_title);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "status_tv_sub_title");
            subtitleView.setText(subtitle);
            return Unit.INSTANCE;
        }
    }

    /**
     * Switches the status view to waiting: the plain progress bar is VISIBLE, the circular
     * progress bar and check box are GONE, the title shows the wait string, and the back button is
     * INVISIBLE, so it keeps its place in the layout.
     */
    private final class ShowWaitingAction extends Lambda<Unit> implements Function0<Unit> {
        ShowWaitingAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            StatusView statusView = (StatusView) StatusDialogFragment.this.findCachedView(ResourceIds.status_view);
            statusView.progressBar.setVisibility(0);
            statusView.circularProgressBar.setVisibility(8);
            statusView.checkBox.setVisibility(8);
            TextView titleView = (TextView) StatusDialogFragment.this.findCachedView(ResourceIds.status_tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "status_tv_title");
            titleView.setText(StatusDialogFragment.this.getResources().getString(R.string.status_dialog_wait));
            Button backButton = (Button) StatusDialogFragment.this.findCachedView(ResourceIds.status_bt_back_to_dashboard);
            Intrinsics.checkNotNullExpressionValue(backButton, "status_bt_back_to_dashboard");
            backButton.setVisibility(4);
            return Unit.INSTANCE;
        }
    }

    // Looks up a view of the fragment's root once and caches it by id.
    public View findCachedView(int id) {
        // The cache is created on first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = mView;
            // There is no root view before onCreateView or after onDestroyView, and in that case
            // null is returned. The actions depend on ready to keep them out of that window.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public void showWaiting() {
        PendingActions pendingActions = this.pendingActions;
        ShowWaitingAction action = new ShowWaitingAction();
        // Once the view is ready, the update runs now. Before that, it waits until onViewCreated drains the
        // queue.
        if (pendingActions.ready) {
            action.invoke();
        } else {
            pendingActions.queue.push(action);
        }
    }

    public void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        PendingActions pendingActions = this.pendingActions;
        SetSubtitleAction action = new SetSubtitleAction(subtitle);
        if (pendingActions.ready) {
            action.invoke();
        } else {
            pendingActions.queue.push(action);
        }
    }

    /**
     * Example: setSubtitle("a") and then showWaiting() before the view exists queue two actions.
     * This method then applies its own initial state, then the subtitle, then the waiting state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // These initial values are set before the queue is drained, so a queued showWaiting
        // replaces the circular progress with the plain bar.
        StatusView statusView = (StatusView) findCachedView(ResourceIds.status_view);
        statusView.progressBar.setVisibility(8);
        statusView.circularProgressBar.setVisibility(0);
        statusView.circularProgressBar.setProgress(0);
        statusView.checkBox.setVisibility(8);
        ((ImageView) findCachedView(ResourceIds.status_iv_close)).setOnClickListener(new DialogButtonClickListener(0, this));
        ((Button) findCachedView(ResourceIds.status_bt_back_to_dashboard)).setOnClickListener(new DialogButtonClickListener(1, this));
        PendingActions pendingActions = this.pendingActions;
        // ready is set before draining, so an action that calls showWaiting or setSubtitle runs
        // that update at once instead of adding to the queue being drained.
        pendingActions.ready = true;
        // Draining stops once mRemoving is true, and any actions left stay queued until onDestroyView clears them.
        while (!pendingActions.queue.empty() && !StatusDialogFragment.this.mRemoving) {
            Function0<Unit> action = pendingActions.queue.remove(0);
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // requestWindowFeature has to run before content is added to the window, which is why it
        // is done here and not after the view is created.
        onCreateDialog.requestWindowFeature(1);
        Window window = onCreateDialog.getWindow();
        // getWindow can return null, and then the background drawable is skipped.
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_dialog));
        }
        // Not cancelable and with the back key consumed, the dialog stays open until code
        // dismisses it.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setOnKeyListener(DismissKeyListener.INSTANCE);
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_status, container);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026dialog_status, container)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // ready is cleared first so any later update queues for a future view instead of touching
        // views that are going away. Clearing the queue keeps actions left over from this view
        // from running on the next one.
        this.pendingActions.ready = false;
        this.pendingActions.queue.clear();
        super.onDestroyView();
        // Cleared after super so a later view does not get views cached from this one.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
