/*
 * Shows a rating dialog built from the dialog_rating layout, whose OK and cancel buttons each get
 * a RatingClickListener. onCreateDialog sets the dialog's background and makes it non-cancelable.
 * onViewCreated sets non-cancelable again once the view exists and wires the buttons. Button
 * lookups go through findViewByIdCached, a per-view cache that onDestroyView clears so a recreated
 * view is searched afresh.
 */
package app.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.ui.ids.ResourceIds;

import com.telrinix.R;

import java.util.HashMap;

import unnamed.RatingClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public final class RatingDialogFragment extends DialogFragment {
    public static final RatingDialogFragment companion = null;
    /**
     * The simple class name, usable as a tag when showing the fragment.
     */
    public static final String TAG = RatingDialogFragment.class.getSimpleName();
    /**
     * Maps view id to the view found for it; created on first lookup.
     */
    public HashMap viewCache;

    // Looks a view up once and keeps it until the view is destroyed
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // Without mView there is nothing to search. Null is returned and nothing is cached.
            View root = mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored as well, but a stored null counts as a miss, so the next
            // call searches again.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // The map is emptied but kept, so the next view reuses it instead of allocating a new
            // one.
            cache.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The background is set only when the dialog has a window.
            dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_dialog));
        }
        // Not cancelable, so neither a back press nor a touch outside closes it; only the buttons'
        // listeners can.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_rating, container);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…dialog_rating, container)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireDialog throws IllegalStateException if the fragment has no dialog.
        requireDialog().setCancelable(false);
        ((Button) findViewByIdCached(ResourceIds.rate_bt_ok)).setOnClickListener(new RatingClickListener(0, this));
        ((Button) findViewByIdCached(ResourceIds.rate_bt_cancel)).setOnClickListener(new RatingClickListener(1, this));
    }
}
