/*
 * Hosts the app's fragment screens in one container and picks the first screen from the launching
 * intent's action: a known action puts the home screen under the requested screen, and anything
 * else shows the menu screen alone. onCreate publishes this activity and its fragment manager in
 * static fields of AppHelpers and AppNavigator. Back handling then uses that stored manager for
 * the exit dialog, and a back stack listener recolours the status bar. createIntent builds the
 * intents that carry those actions, and the lifecycle callbacks keep a background flag in step.
 */
package com.telrinix.presentation.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.telrinix.R;
import app.battery.BatteryReportFragment;
import app.tallarix.TallaRixFragment;
import app.ui.exitdialog.ExitDialog;
import app.home.HomeFragment;
import app.junk.JunkFilesFragment;
import app.navigation.AppNavigator;
import com.telrinix.presentation.view.navigation.BackStackChangeListener;
import app.navigation.NavigationTarget;
import app.quickscan.QuickScanFragment;
import app.done.ui.DoneFragment;
import app.settings.SettingsFragment;
import app.presentation.splash.HomeMenuFragment;
import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Locale;

public final class MainActivity extends AppCompatActivity implements NavigationTarget {

    /**
     * Refers to the same singleton whose static fields onCreate fills.
     */
    public final AppNavigator navigator;
    /**
     * True from onPause until the next onRestart or onResume; starts false.
     */
    public boolean inBackground;


    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by AppHelpers.localizedContext is the one attached; this runs before onCreate, so
        // everything the activity does later sees it.
        super.attachBaseContext(AppHelpers.localizedContext(newBase));
    }

    @Override
    public void onPause() {
        this.inBackground = true;
        super.onPause();
    }

    @Override
    public void onRestart() {
        this.inBackground = false;
        super.onRestart();
    }

    @Override
    public void onResume() {
        this.inBackground = false;
        super.onResume();
    }

    /**
     * Passing the layout to the superclass constructor makes the activity inflate activity_main,
     * which supplies fragment_container, without a setContentView call.
     */
    public MainActivity() {
        super(R.layout.activity_main);
        this.navigator = AppNavigator.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // On the home screen, back never leaves directly: it shows an exit dialog that cannot be
        // dismissed with back or an outside tap, through the fragment manager stored by onCreate.
        if (fragment instanceof HomeFragment) {
            DialogFragment exitDialog = new ExitDialog();
            exitDialog.mCancelable = false;
            exitDialog.show(AppNavigator.fragmentManager, ExitDialog.TAG);
        } else if (fragment instanceof DoneFragment) {
            // Four back stack entries are requested to be popped one after another, so back from
            // this screen skips the screens stacked beneath it.
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
        } else {
            // Any other screen gets the default handling, which pops the back stack or finishes
            // the activity when the stack is empty.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static references to this activity are published for other code; each new instance
        // overwrites the previous one.
        AppHelpers.mainActivity = this;
        Function0<Unit> statusBarAction = new StatusBarColorAction();
        AppNavigator.activity = this;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Re-applies the status bar colour whenever the back stack changes
        BackStackChangeListener backStackListener = new BackStackChangeListener(statusBarAction);
        // The listener goes straight into the manager's listener list, which is created first when
        // it has not been allocated yet.
        if (supportFragmentManager.mBackStackChangeListeners == null) {
            supportFragmentManager.mBackStackChangeListeners = new ArrayList<>();
        }
        supportFragmentManager.mBackStackChangeListeners.add(backStackListener);
        // All screen transactions below go through this stored manager, so it has to be assigned
        // before the switch.
        AppNavigator.fragmentManager = (FragmentManager) supportFragmentManager;
        // Logs the default locale's language code at debug level.
        Log.d("IFEF", Locale.getDefault().getLanguage());
        Intent intent = getIntent();
        String intentAction = intent != null ? intent.getAction() : null;
        // A recreated activity gets its screens back from the saved state, so none is added again.
        boolean restored = supportFragmentManager.findFragmentById(R.id.fragment_container) != null;
        // Example: a fresh start with ACTION_OPTIMIZE_RUN adds HomeFragment and then
        // QuickScanFragment on a back stack entry; pressing back pops QuickScanFragment, leaving
        // HomeFragment, where back brings up the exit dialog.
        if (!restored && intentAction != null) {
            switch (intentAction) {
                // Each action case follows one pattern: flush pending transactions, add
                // HomeFragment with no back stack entry so it stays at the bottom, then add the
                // requested screen in a second transaction recorded on the back stack.
                case "com.telrinix.ACTION_JUNK_FILES_RUN": {
                    FragmentManager fragmentManager = AppNavigator.fragmentManager;
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.add(R.id.fragment_container, new HomeFragment());
                    homeTransaction.commit();
                    FragmentTransaction screenTransaction = fragmentManager.beginTransaction();
                    screenTransaction.add(R.id.fragment_container, new JunkFilesFragment());
                    screenTransaction.addToBackStack(null);
                    screenTransaction.commit();
                    break;
                }
                case "com.telrinix.ACTION_OPTIMIZE_RUN": {
                    FragmentManager fragmentManager = AppNavigator.fragmentManager;
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.add(R.id.fragment_container, new HomeFragment());
                    homeTransaction.commit();
                    FragmentTransaction screenTransaction = fragmentManager.beginTransaction();
                    screenTransaction.add(R.id.fragment_container, new QuickScanFragment());
                    screenTransaction.addToBackStack(null);
                    screenTransaction.commit();
                    break;
                }
                case "com.telrinix.ACTION_CPU_COOLER_RUN": {
                    FragmentManager fragmentManager = AppNavigator.fragmentManager;
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.add(R.id.fragment_container, new HomeFragment());
                    homeTransaction.commit();
                    FragmentTransaction screenTransaction = fragmentManager.beginTransaction();
                    screenTransaction.add(R.id.fragment_container, new TallaRixFragment());
                    screenTransaction.addToBackStack(null);
                    screenTransaction.commit();
                    break;
                }
                case "com.telrinix.ACTION_BATTERY_SAVER_RUN": {
                    FragmentManager fragmentManager = AppNavigator.fragmentManager;
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.add(R.id.fragment_container, new HomeFragment());
                    homeTransaction.commit();
                    FragmentTransaction screenTransaction = fragmentManager.beginTransaction();
                    screenTransaction.add(R.id.fragment_container, new BatteryReportFragment());
                    screenTransaction.addToBackStack(null);
                    screenTransaction.commit();
                    break;
                }
                case "com.telrinix.ACTION_SETTINGS_RUN": {
                    FragmentManager fragmentManager = AppNavigator.fragmentManager;
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.add(R.id.fragment_container, new HomeFragment());
                    homeTransaction.commit();
                    FragmentTransaction screenTransaction = fragmentManager.beginTransaction();
                    screenTransaction.add(R.id.fragment_container, new SettingsFragment());
                    screenTransaction.addToBackStack(null);
                    screenTransaction.commit();
                    break;
                }
                // An unrecognised action is treated like no action at all and shows only
                // HomeMenuFragment.
                default: {
                    FragmentTransaction splashTransaction = AppNavigator.fragmentManager.beginTransaction();
                    splashTransaction.add(R.id.fragment_container, new HomeMenuFragment());
                    splashTransaction.commit();
                    break;
                }
            }
        } else if (!restored) {
            FragmentTransaction splashTransaction = AppNavigator.fragmentManager.beginTransaction();
            splashTransaction.add(R.id.fragment_container, new HomeMenuFragment());
            splashTransaction.commit();
        }

        // Ads and push setup run on every creation, whether or not the screens were restored.
        MobileAds.initialize(this);
        OneSignal.LOG_LEVEL logLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        // Both levels are assigned before OneSignal.initWithContext(this), so they already apply during that call.
        OneSignal.logCatLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
    }

    /**
     * Builds an explicit intent for this activity whose action is one of the strings switched on
     * in onCreate; setFlags replaces any flags already present with the fixed value given.
     */
    public static final Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        intent.setFlags(0x10008000);
        return intent;
    }

    /**
     * Back stack callback passed to BackStackChangeListener; it reads the fragment now on top of
     * the container each time it runs.
     */
    private final class StatusBarColorAction extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

            // Only the home screen sets a colour here; for other screens the status bar keeps
            // whatever colour was last applied.
            if (fragment instanceof HomeFragment) {
                AppHelpers.setStatusBarColor(MainActivity.this, R.color.status_bar_color_home);
            }
            return Unit.INSTANCE;
        }

        StatusBarColorAction() {
            // Arity zero, matching Function0.
            super(0);
        }
    }
}
