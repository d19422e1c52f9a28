/*
 * Handles the rating dialog's buttons. Kind 0 reads the star rating, opens either a feedback
 * e-mail chooser or a store page, and then closes the dialog. Kind 1 only closes it, and any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.ui.ids.ResourceIds;
import app.rating.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RatingClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = null;
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                // The rating bar is found through the fragment's cached view lookup, so the
                // dialog's view must exist when the button is clicked.
                final RatingBar ratingBar = (RatingBar)((RatingDialogFragment)owner).findViewByIdCached(ResourceIds.ratingBar);
                Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
                // Low ratings open an e-mail form, higher ones the store page.
                if (ratingBar.getRating() <= 3) {
                    // For example, a rating of 3.0 or 2.5 takes this branch, while 3.5 takes the
                    // store branch.
                    final Intent emailIntent = new Intent("android.intent.action.SENDTO",
                            Uri.fromParts("mailto", "feedback@mail.example", null));
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Subject");
                    emailIntent.putExtra("android.intent.extra.TEXT", "Body");
                    // Wrapping the intent in a chooser lets the user pick which mail app handles
                    // it.
                    intent = Intent.createChooser(emailIntent, "Send email...");
                } else {
                    (intent = new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telrinix"));
                }
                ((RatingDialogFragment) owner).startActivity(intent);
                ((RatingDialogFragment) owner).dismissInternal(false, false);
                // The intent is handed to startActivity before dismissInternal runs with both flags false.
                return;
            }
            // Kind 1 dismisses with the same flags that kind 0 uses after starting its intent.
            case 1: {
                ((RatingDialogFragment)owner).dismissInternal(false, false);
            }
        }
    }
}
