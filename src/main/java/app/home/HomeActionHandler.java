/*
 * Turns a tap on a home-screen action into navigation. The adapter calls invoke with the tapped
 * ActionItem, and the item's title string id picks one of six destination fragments. Each branch
 * reads the static FragmentManager held by AppNavigator and swaps a fresh destination into
 * fragment_container. It also records a back-stack entry, so Back returns to the previous content.
 * A title that matches no branch does nothing.
 */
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
 * Implements a one-argument Kotlin function so it can be stored as the adapter's click listener.
 */
public final class HomeActionHandler extends Lambda<Unit> implements Function1<ActionItem, Unit> {
    /**
     * The fragment is only used to reach its view model's router, and that is read at tap time
     * rather than at construction.
     */
    public final HomeFragment fragment;

    @Override
    public Unit invoke(ActionItem action) {
        // Throws NullPointerException naming the parameter if a Java caller passes null, since the
        // function type declares a non-null argument.
        Intrinsics.checkNotNullParameter(action, "action");
        // Dispatch is on the title's string resource id, so these cases must use the same R.string
        // constants as the items built in HomeFragment; any other title falls through and nothing
        // opens.
        switch (action.title) {
            case R.string.home_app_manager:
                // Reading the router creates the fragment's lazy view model if nothing has done so
                // yet.
                Navigator appManagerRouter = fragment.getViewModel().router;
                // The router must be an AppNavigator; any other Navigator implementation makes
                // this cast throw ClassCastException.
                AppNavigator appManagerNavigator = (AppNavigator) appManagerRouter;
                // The manager is a static field shared by every branch and by HomeFragment's
                // rating dialog; it has to be set before any tap.
                FragmentManager fragmentManager = AppNavigator.fragmentManager;
                if (fragmentManager == null) {
                    // The Kotlin intrinsic always throws UninitializedPropertyAccessException, so
                    // the throw null after it is never reached and only ends the branch for Java
                    // flow checking.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, "beginTransaction()");
                // replace removes the fragments currently added to fragment_container and adds a
                // new AppManagerFragment; each tap builds a new instance.
                transaction.replace(R.id.fragment_container, new AppManagerFragment());
                // A null entry name; pressing Back pops this transaction and restores the
                // container's previous content.
                transaction.addToBackStack(null);
                // Throws NullPointerException with this label if the transaction came back null.
                Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
                // commit runs asynchronously and throws IllegalStateException if the host has
                // already saved its state.
                transaction.commit();
                break;
            // Same steps as the app manager branch, with BatteryReportFragment as the destination.
            case R.string.home_battery_saver:
                Navigator batteryRouter = fragment.getViewModel().router;
                AppNavigator batteryNavigator = (AppNavigator) batteryRouter;
                FragmentManager batteryFragmentManager = AppNavigator.fragmentManager;
                if (batteryFragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction batteryTransaction = FragmentTransactions.beginTransaction(batteryFragmentManager, "beginTransaction()");
                batteryTransaction.replace(R.id.fragment_container, new BatteryReportFragment());
                batteryTransaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(batteryTransaction, "addToBackStack(null)");
                batteryTransaction.commit();
                break;
            // The cpu cooler title opens TallaRixFragment through the same replace and back-stack
            // steps.
            case R.string.home_cpu_cooler:
                Navigator cpuCoolerRouter = fragment.getViewModel().router;
                AppNavigator cpuCoolerNavigator = (AppNavigator) cpuCoolerRouter;
                FragmentManager cpuCoolerFragmentManager = AppNavigator.fragmentManager;
                if (cpuCoolerFragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction cpuCoolerTransaction = FragmentTransactions.beginTransaction(cpuCoolerFragmentManager, "beginTransaction()");
                cpuCoolerTransaction.replace(R.id.fragment_container, new TallaRixFragment());
                cpuCoolerTransaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(cpuCoolerTransaction, "addToBackStack(null)");
                cpuCoolerTransaction.commit();
                break;
            // Same steps, opening JunkFilesFragment.
            case R.string.home_junk_files:
                Navigator junkFilesRouter = fragment.getViewModel().router;
                AppNavigator junkFilesNavigator = (AppNavigator) junkFilesRouter;
                FragmentManager junkFilesFragmentManager = AppNavigator.fragmentManager;
                if (junkFilesFragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction junkFilesTransaction = FragmentTransactions.beginTransaction(junkFilesFragmentManager, "beginTransaction()");
                junkFilesTransaction.replace(R.id.fragment_container, new JunkFilesFragment());
                junkFilesTransaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(junkFilesTransaction, "addToBackStack(null)");
                junkFilesTransaction.commit();
                break;
            // Same steps, opening LargeFilesFragment.
            case R.string.home_large_files:
                Navigator largeFilesRouter = fragment.getViewModel().router;
                AppNavigator largeFilesNavigator = (AppNavigator) largeFilesRouter;
                FragmentManager largeFilesFragmentManager = AppNavigator.fragmentManager;
                if (largeFilesFragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction largeFilesTransaction = FragmentTransactions.beginTransaction(largeFilesFragmentManager, "beginTransaction()");
                largeFilesTransaction.replace(R.id.fragment_container, new LargeFilesFragment());
                largeFilesTransaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(largeFilesTransaction, "addToBackStack(null)");
                largeFilesTransaction.commit();
                break;
            // Same steps for the sixth and last handled title, with its own destination fragment.
            case R.string.home_whats_app:
                Navigator whatsAppRouter = fragment.getViewModel().router;
                AppNavigator whatsAppNavigator = (AppNavigator) whatsAppRouter;
                FragmentManager whatsAppFragmentManager = AppNavigator.fragmentManager;
                if (whatsAppFragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction whatsAppTransaction = FragmentTransactions.beginTransaction(whatsAppFragmentManager, "beginTransaction()");
                whatsAppTransaction.replace(R.id.fragment_container, new WhatsAppFragment());
                whatsAppTransaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(whatsAppTransaction, "addToBackStack(null)");
                whatsAppTransaction.commit();
                break;
        }
        // Unit is returned for every action, handled or not, because Function1 must return a
        // value.
        return Unit.INSTANCE;
    }

    public HomeActionHandler(HomeFragment fragment) {
        // Arity 1 matches the single ActionItem argument of invoke.
        super(1);
        this.fragment = fragment;
    }
}
