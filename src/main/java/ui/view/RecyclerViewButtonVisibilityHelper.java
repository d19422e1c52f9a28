/*
 * Shows or hides a bottom button over a RecyclerView. show makes the button visible, sets its text
 * if one is given, and adds bottomPadding below the list. hide sets the button to GONE and clears
 * all of the list's padding.
 */
package ui.view;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.telrinix.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewButtonVisibilityHelper {
    public final RecyclerView recyclerView;
    public final Button button;
    public final int bottomPadding;

    public final void hide() {
        // All four padding sides are reset to 0, not only the bottom.
        this.recyclerView.setPadding(0, 0, 0, 0);
        // 8 is View.GONE, so the hidden button takes no layout space.
        this.button.setVisibility(8);
    }

    public final void show(String text) {
        this.recyclerView.setPadding(0, 0, 0, this.bottomPadding);
        // 0 is View.VISIBLE.
        this.button.setVisibility(0);
        // A null text keeps the button's current label.
        if (text != null) {
            this.button.setText(text);
        }
    }

    public RecyclerViewButtonVisibilityHelper(Context context, RecyclerView recyclerView, Button button, int bottomPadding, int defaultsMask) {
        // bit 8 of the mask: use the default padding (button height plus two margins)
        if ((defaultsMask & 8) != 0) {
            // For example, with a button_min_height of 48 px and a default_margin of 16 px, the
            // padding is 48 + 2 × 16 = 80 px.
            bottomPadding = (int) (context.getResources().getDimension(R.dimen.button_min_height) + (context.getResources().getDimension(R.dimen.default_margin) * 2.0f));
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(button, "btn");
        this.recyclerView = recyclerView;
        this.button = button;
        this.bottomPadding = bottomPadding;
    }
}
