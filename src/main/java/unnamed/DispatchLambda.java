/*
 * Bundles nineteen parameterless actions, picked by kind, that act on a view model or fragment
 * held as target. Kinds 0, 2 and 13 send the user to the usage access settings through the view
 * model's router. Kinds 1, 3 and 14 start the work that needs that access. Kind 4 opens the
 * settings screen through a fragment transaction. Kinds 5 to 18 post a true or false answer to a
 * LiveData and clear a flag on the view model. Every action returns Unit.INSTANCE.
 */
package unnamed;

import com.telrinix.R;

import app.battery.BatteryReportViewModel;
import app.tallarix.TallaRixViewModel;
import app.home.HomeFragment;
import app.junk.JunkFilesViewModel;
import app.large.files.LargeFilesViewModel;
import app.navigation.AppNavigator;
import app.quickscan.QuickScanViewModel;
import app.settings.SettingsFragment;
import app.cleaner.whatsapp.WhatsAppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class DispatchLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Valid values are 0 to 18. The target must match the type its branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Kinds 0, 2 and 13 do the same thing for three different view models.
            case 0:
                ((AppNavigator) ((BatteryReportViewModel) this.target).router).openUsageAccessSettings();
                return Unit.INSTANCE;
            // Kinds 1, 3 and 14 run the follow-up work: loading apps, starting the analysis, or
            // starting a quick scan.
            case 1:
                ((BatteryReportViewModel) this.target).loadApps();
                return Unit.INSTANCE;
            case 2:
                ((AppNavigator) ((TallaRixViewModel) this.target).router).openUsageAccessSettings();
                return Unit.INSTANCE;
            case 3:
                ((TallaRixViewModel) this.target).startAnalysis();
                return Unit.INSTANCE;
            case 4:
                // The router is only checked for null here. The transaction itself goes through
                // AppNavigator's static fragmentManager, not through the router.
                if (((AppNavigator) ((HomeFragment) this.target).getViewModel().router) == null) {
                    throw null;
                }
                FragmentManager fragmentManager = AppNavigator.fragmentManager;
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
                    // Each run builds a new SettingsFragment and puts it in place of whatever
                    // fragment_container currently holds.
                    transaction.replace(R.id.fragment_container, new SettingsFragment());
                    // An unnamed back stack entry lets the Back button pop the settings screen and
                    // bring back the previous fragment.
                    transaction.addToBackStack(null);
                    Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
                    transaction.commit();
                    return Unit.INSTANCE;
                }
                // The static fragmentManager must be assigned before kind 4 runs; otherwise this
                // throws Kotlin's UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                throw null;
            // Kinds 5 to 8 alternate: 5 and 7 post true, 6 and 8 post false. All four reset
            // started. postValue hands the value to the main thread, so these actions may run on
            // any thread.
            case 5:
                ((JunkFilesViewModel) this.target).loading.postValue(Boolean.TRUE);
                ((JunkFilesViewModel) this.target).started = false;
                return Unit.INSTANCE;
            case 6:
                ((JunkFilesViewModel) this.target).loading.postValue(Boolean.FALSE);
                ((JunkFilesViewModel) this.target).started = false;
                return Unit.INSTANCE;
            case 7:
                ((JunkFilesViewModel) this.target).loading.postValue(Boolean.TRUE);
                ((JunkFilesViewModel) this.target).started = false;
                return Unit.INSTANCE;
            case 8:
                ((JunkFilesViewModel) this.target).loading.postValue(Boolean.FALSE);
                ((JunkFilesViewModel) this.target).started = false;
                return Unit.INSTANCE;
            // Kinds 9 to 12 follow the same true, false, true, false pattern for permissionAnswer,
            // and each one resets dialogShown.
            case 9:
                ((LargeFilesViewModel) this.target).permissionAnswer.postValue(Boolean.TRUE);
                ((LargeFilesViewModel) this.target).dialogShown = false;
                return Unit.INSTANCE;
            case 10:
                ((LargeFilesViewModel) this.target).permissionAnswer.postValue(Boolean.FALSE);
                ((LargeFilesViewModel) this.target).dialogShown = false;
                return Unit.INSTANCE;
            case 11:
                ((LargeFilesViewModel) this.target).permissionAnswer.postValue(Boolean.TRUE);
                ((LargeFilesViewModel) this.target).dialogShown = false;
                return Unit.INSTANCE;
            case 12:
                ((LargeFilesViewModel) this.target).permissionAnswer.postValue(Boolean.FALSE);
                ((LargeFilesViewModel) this.target).dialogShown = false;
                return Unit.INSTANCE;
            case 13:
                ((AppNavigator) ((QuickScanViewModel) this.target).router).openUsageAccessSettings();
                return Unit.INSTANCE;
            case 14:
                ((QuickScanViewModel) this.target).startQuickScan();
                return Unit.INSTANCE;
            // Kinds 15 to 18 repeat that pattern on permissionAnswerLive, and each one clears
            // isPending.
            case 15:
                ((WhatsAppViewModel) this.target).permissionAnswerLive.postValue(Boolean.TRUE);
                ((WhatsAppViewModel) this.target).isPending = false;
                return Unit.INSTANCE;
            case 16:
                ((WhatsAppViewModel) this.target).permissionAnswerLive.postValue(Boolean.FALSE);
                ((WhatsAppViewModel) this.target).isPending = false;
                return Unit.INSTANCE;
            case 17:
                ((WhatsAppViewModel) this.target).permissionAnswerLive.postValue(Boolean.TRUE);
                ((WhatsAppViewModel) this.target).isPending = false;
                return Unit.INSTANCE;
            case 18:
                ((WhatsAppViewModel) this.target).permissionAnswerLive.postValue(Boolean.FALSE);
                ((WhatsAppViewModel) this.target).isPending = false;
                return Unit.INSTANCE;
            // Any kind outside 0 to 18 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
