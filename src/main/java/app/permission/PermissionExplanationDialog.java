/*
 * Shows a cancelable dialog without a title that explains why a permission is needed, with a
 * give-permission button and a cancel button. The explanation text arrives in the arguments bundle
 * and the two callbacks arrive in public fields; the caller sets both before the dialog is shown.
 * onViewCreated fails fast when the text is missing. Child views are looked up through a per-view
 * cache that is cleared when the view is destroyed.
 */
package app.permission;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.ui.ids.ResourceIds;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DismissClickListener;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public final class PermissionExplanationDialog extends DialogFragment {
  public static final String TAG = PermissionExplanationDialog.class.getSimpleName();
  /**
   * Map from view id to found view, created lazily. It is emptied in onDestroyView so a later view
   * never gets views from an earlier one.
   */
  public HashMap findViewCache;
  public Function0<?> onGivePermission;
  /**
   * Run by the cancel button after the dialog is dismissed.
   */
  public Function0<?> onCancel;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the cached view, or searches the current root and stores the result. Before the view
   * exists or after it is gone (mView null) it returns null without caching. A null search result
   * is stored but counts as a miss the next time, so the search repeats.
   */
  public View findCachedViewById(int id) {
    if (this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }
    View view = (View) this.findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      View root = this.mView;
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
    // 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog gets its content.
    onCreateDialog.requestWindowFeature(1);
    Window window = onCreateDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), com.telrinix.R.drawable.background_dialog));
    }
    onCreateDialog.setCancelable(true);
    return onCreateDialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    Bundle bundle = this.mArguments;
    // A null bundle and a missing key both end in the IllegalArgumentException below.
    String explanation = bundle != null ? bundle.getString("com.telrinix.ARG_TEXT_EXPLANATION_RES") : null;
    if (explanation != null) {
      Intrinsics.checkNotNullExpressionValue(explanation, "arguments?.getString(ARG\u2026 resource not passed...\")");
      // Fills in the text, then gives each button a DismissClickListener that holds this dialog,
      // so the listener can reach the dialog and its callback fields.
      TextView textView = (TextView) findCachedViewById(ResourceIds.explanation_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "explanation_tv");
      textView.setText(explanation);
      ((Button) findCachedViewById(ResourceIds.explanation_bt_give_permission)).setOnClickListener(new DismissClickListener(0, this));
      ((Button) findCachedViewById(ResourceIds.explanation_bt_cancel)).setOnClickListener(new DismissClickListener(1, this));
      return;
    }
    throw new IllegalArgumentException("Text explanation resource not passed...");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(com.telrinix.R.layout.dialog_write_external_storage_explanation, container);
  }
}
