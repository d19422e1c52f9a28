/*
 * Keeps a selection screen's action button in step with the number of selected items. For each
 * CountEvent, a count of 0 hides the button, and any other count shows it with a label formatted
 * from that count. Kinds 2 and 3 share one delete label, kind 1 picks a singular or plural label,
 * and kind 0 uses the app delete label. Every branch reads the owner's helper field and throws if
 * it is still null, so the fragment must create the helper before the observed data emits a count.
 */
package unnamed;

import ui.status.CountEvent;
import ui.status.DataResult;
import ui.view.RecyclerViewButtonVisibilityHelper;
import app.battery.BatteryReportFragment;
import app.large.files.LargeFilesFragment;
import app.manager.AppManagerFragment;
import app.cleaner.whatsapp.WhatsAppFragment;

import com.telrinix.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Observer of selection counts. CountEvent.data must be a Number, and kind fixes which fragment
 * type owner is.
 */
public final class SelectedCountObserver<T> implements Observer {
    /**
     * Cast to AppManagerFragment for kind 0, BatteryReportFragment for 1, LargeFilesFragment for 2
     * and kind 3's fragment class for 3; a mismatch throws ClassCastException on the first event.
     */
    public final Object owner;
    /**
     * Fixed at construction; chooses both the owner's type and the label.
     */
    public final int kind;

    public SelectedCountObserver(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        // Each case handles only CountEvent and returns, so no case falls through to the next.
        switch (this.kind) {
            default: {
                // Kinds outside 0 to 3 throw NullPointerException.
                throw null;
            }
            case 0: {
                // A value that is not a DataResult throws ClassCastException; null passes the cast
                // and fails instanceof, so it changes nothing.
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof CountEvent) {
                    // A count of 0 hides the button; any other count shows it with the label.
                    if (((Number)((CountEvent)dataResult).data).intValue() != 0) {
                        // The field is read at every event, so a helper replaced later is the one
                        // used.
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((AppManagerFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            // A null helper throws through Intrinsics and then
                            // NullPointerException, so it must be set before counts arrive.
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            // Not reached, since the call above always throws.
                            throw null;
                        }
                        // The count is passed as the format argument of app_delete_selected.
                        buttonVisibilityHelper.show(((AppManagerFragment)this.owner).getResources().getString(R.string.app_delete_selected, ((CountEvent)dataResult).data));
                        return;
                    }
                    else {
                        // A count of 0, for instance after the last item is unselected, hides the
                        // button.
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((AppManagerFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        buttonVisibilityHelper.hide();
                        return;
                    }
                }
                else {
                    // Events other than CountEvent leave the button unchanged.
                    return;
                }
            }
            // Battery report: the helper is bottomBarHelper, and the count also picks the singular
            // or plural label.
            case 1: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof CountEvent) {
                    // Count 2: it is nonzero, so the bar shows; 2 is not 1, so the plural label is
                    // formatted with 2.
                    if (((Number)((CountEvent)dataResult).data).intValue() != 0) {
                        final RecyclerViewButtonVisibilityHelper bottomBarHelper = ((BatteryReportFragment)this.owner).bottomBarHelper;
                        if (bottomBarHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        // Only a count of exactly 1 picks the singular string: 1 uses
                        // battery_report_hibernate_app, 3 uses battery_report_hibernate_apps.
                        bottomBarHelper.show(((BatteryReportFragment)this.owner).getResources().getString((((Number)((CountEvent)dataResult).data).intValue() != 1) ? R.string.battery_report_hibernate_apps : R.string.battery_report_hibernate_app, ((CountEvent)dataResult).data));
                        return;
                    }
                    else if (((BatteryReportFragment)this.owner).bottomBarHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                        throw null;
                    }
                    ((BatteryReportFragment)this.owner).bottomBarHelper.hide();
                    return;
                }
                else {
                    return;
                }
            }
            // Kind 2 uses the same delete label as kind 3.
            case 2: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof CountEvent) {
                    // intValue drops any fraction, so a count of 0.5 held as a Double hides the
                    // button.
                    if (((Number)((CountEvent)dataResult).data).intValue() != 0) {
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((LargeFilesFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        // The count is passed as the format argument of whatsapp_delete_selected.
                        buttonVisibilityHelper.show(((LargeFilesFragment)this.owner).getResources().getString(R.string.whatsapp_delete_selected, ((CountEvent)dataResult).data));
                        return;
                    }
                    else {
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((LargeFilesFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        buttonVisibilityHelper.hide();
                        return;
                    }
                }
                else {
                    // Events other than CountEvent leave the helper unchanged.
                    return;
                }
            }
            // Kind 3 mirrors kind 2, using its own fragment's helper and resources.
            case 3: {
                final DataResult dataResult = (DataResult)value;
                if (dataResult instanceof CountEvent) {
                    if (((Number)((CountEvent)dataResult).data).intValue() != 0) {
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((WhatsAppFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        // The count is passed as the format argument.
                        buttonVisibilityHelper.show(((WhatsAppFragment)this.owner).getResources().getString(R.string.whatsapp_delete_selected, ((CountEvent)dataResult).data));
                        return;
                    }
                    else {
                        final RecyclerViewButtonVisibilityHelper buttonVisibilityHelper = ((WhatsAppFragment)this.owner).buttonVisibilityHelper;
                        if (buttonVisibilityHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
                            throw null;
                        }
                        buttonVisibilityHelper.hide();
                        return;
                    }
                }
                else {
                    return;
                }
            }
        }
    }
}
