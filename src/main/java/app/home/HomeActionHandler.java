package app.home;

import app.battery.BatteryReportFragment;
import app.cleaner.whatsapp.WhatsAppFragment;
import app.tallarix.TallaRixFragment;
import app.junk.JunkFilesFragment;
import app.large.files.LargeFilesFragment;
import app.manager.AppManagerFragment;
import app.home.action.ActionItem;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

import app.util.FragmentTransactions;

import com.telrinix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Click handler for the home tiles. It matches on the tile's title string resource, so each case
 * must use the same R.string id as the ActionItem built in HomeFragment. A title with no case does
 * nothing.
 */
public final class HomeActionHandler extends Lambda<Unit> implements Function1<ActionItem, Unit> {
    public final HomeFragment fragment;

    @Override
    public Unit invoke(ActionItem action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Every case repeats the same sequence with a different fragment class, so a change to one
        // branch usually belongs in all six.
        switch (action.title) {
            case R.string.home_app_manager:
                Navigator appRouter = fragment.getViewModel().router;
                // The cast throws ClassCastException unless the view model's router is an
                // AppNavigator.
                AppNavigator appRouter2 = (AppNavigator) appRouter;
                FragmentManager fragmentManager = AppNavigator.fragmentManager;
                // A null static fragmentManager ends this path with an exception and no
                // navigation. throw null raises NullPointerException if the call above returns.
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                // Each click starts a new transaction, so repeated clicks each push another
                // screen.
                FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, "beginTransaction()");
                transaction.replace(R.id.fragment_container, new AppManagerFragment());
                transaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
                transaction.commit();
                break;
            case R.string.home_battery_saver:
                Navigator appRouter4 = fragment.getViewModel().router;
                AppNavigator appRouter5 = (AppNavigator) appRouter4;
                FragmentManager fragmentManager3 = AppNavigator.fragmentManager;
                if (fragmentManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction3 = FragmentTransactions.beginTransaction(fragmentManager3, "beginTransaction()");
                transaction3.replace(R.id.fragment_container, new BatteryReportFragment());
                transaction3.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction3, "addToBackStack(null)");
                transaction3.commit();
                break;
            case R.string.home_cpu_cooler:
                Navigator appRouter6 = fragment.getViewModel().router;
                AppNavigator appRouter7 = (AppNavigator) appRouter6;
                FragmentManager fragmentManager5 = AppNavigator.fragmentManager;
                if (fragmentManager5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction5 = FragmentTransactions.beginTransaction(fragmentManager5, "beginTransaction()");
                transaction5.replace(R.id.fragment_container, new TallaRixFragment());
                transaction5.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction5, "addToBackStack(null)");
                transaction5.commit();
                break;
            case R.string.home_junk_files:
                Navigator appRouter8 = fragment.getViewModel().router;
                AppNavigator appRouter9 = (AppNavigator) appRouter8;
                FragmentManager fragmentManager7 = AppNavigator.fragmentManager;
                if (fragmentManager7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction7 = FragmentTransactions.beginTransaction(fragmentManager7, "beginTransaction()");
                transaction7.replace(R.id.fragment_container, new JunkFilesFragment());
                transaction7.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction7, "addToBackStack(null)");
                transaction7.commit();
                break;
            case R.string.home_large_files:
                Navigator appRouter10 = fragment.getViewModel().router;
                AppNavigator appRouter11 = (AppNavigator) appRouter10;
                FragmentManager fragmentManager9 = AppNavigator.fragmentManager;
                if (fragmentManager9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction9 = FragmentTransactions.beginTransaction(fragmentManager9, "beginTransaction()");
                transaction9.replace(R.id.fragment_container, new LargeFilesFragment());
                transaction9.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction9, "addToBackStack(null)");
                transaction9.commit();
                break;
            case R.string.home_whats_app:
                Navigator appRouter12 = fragment.getViewModel().router;
                AppNavigator appRouter13 = (AppNavigator) appRouter12;
                FragmentManager fragmentManager11 = AppNavigator.fragmentManager;
                if (fragmentManager11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction11 = FragmentTransactions.beginTransaction(fragmentManager11, "beginTransaction()");
                transaction11.replace(R.id.fragment_container, new WhatsAppFragment());
                transaction11.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction11, "addToBackStack(null)");
                transaction11.commit();
                break;
        }
        // Every path, matched or not, returns the same value.
        return Unit.INSTANCE;
    }

    /**
     * The fragment supplies the view model whose router each branch reads.
     */
    public HomeActionHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
