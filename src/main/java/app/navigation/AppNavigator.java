/*
 * Performs app-wide navigation from one shared instance: it swaps fragments into the
 * fragment_container view, shows the permission explanation dialog, opens system settings and a
 * web page, and sends back or finish to the current activity. All of it runs through two static
 * fields, activity and fragmentManager, which must be assigned before any method is called. A
 * method that finds the field it needs still null throws UninitializedPropertyAccessException
 * instead of acting. Each fragment switch replaces the container's content and is added to the
 * back stack, so Back returns to the previous screen.
 */
package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.done.ui.DoneFragment;
import app.junk.items.JunkFileItemsFragment;
import app.permission.PermissionExplanationDialog;
import app.util.FragmentTransactions;

import com.telrinix.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppNavigator implements Navigator {
    /**
     * Host activity used for settings intents, string lookups, back and finish. It is read fresh
     * on every call rather than captured, so whichever activity is stored at call time is the one
     * acted on.
     */
    public static AppCompatActivity activity;
    /**
     * Manager that runs every fragment transaction and shows the dialog; it must be set before the
     * first navigation call.
     */
    public static FragmentManager fragmentManager;
    public static final AppNavigator INSTANCE = new AppNavigator();

    /**
     * Opens the result screen. All eight display and mode settings are packed into the new
     * fragment's arguments under fixed keys, so they come back when the fragment is recreated, and
     * DoneFragment has to read them under the same key names.
     */
    public void openResultScreen(int statusBarColorRes, int backgroundDrawableRes, int btTextColorRes, String subTitle, boolean isLoading, boolean isPermission, boolean isNatAds, boolean isInterAds) {
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        FragmentManager manager = fragmentManager;
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");
            DoneFragment doneFragment = new DoneFragment();
            // Capacity 8 matches the eight values put below.
            Bundle bundle = new Bundle(8);
            bundle.putInt("ARG_STATUS_BAR_COLOR_RES", statusBarColorRes);
            bundle.putInt("ARG_BACKGROUND_DRAWABLE_RES", backgroundDrawableRes);
            bundle.putString("ARG_SUBTITLE", subTitle);
            bundle.putInt("ARG_BT_TEXT_COLOR_RES", btTextColorRes);
            bundle.putBoolean("ARG_IS_LOADING", isLoading);
            bundle.putBoolean("ARG_IS_PERMISSION", isPermission);
            bundle.putBoolean("ARG_IS_NAT_ADS", isNatAds);
            bundle.putBoolean("ARG_IS_INTER_ADS", isInterAds);
            doneFragment.setArguments(bundle);
            // Replace removes whatever fragment the container held. addToBackStack(null) lets Back
            // undo this replace.
            transaction.replace(R.id.fragment_container, doneFragment);
            transaction.addToBackStack(null);
            Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
        throw null;
    }

    /**
     * Opens the junk-file item list for one category. It passes the title resource and the
     * positions that start unselected, and links fragment as the target of the new screen with
     * request code 1.
     */
    public void openFragmentWithTarget(int titleRes, Fragment fragment, ArrayList<Integer> unSelectedPositions) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(unSelectedPositions, "unSelectedPositions");
        FragmentManager manager = fragmentManager;
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            Intrinsics.checkNotNullParameter(unSelectedPositions, "unSelectedPositions");
            Fragment itemsFragment = new JunkFileItemsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_TITLE_RES", titleRes);
            bundle.putIntegerArrayList("ARG_UNSELECTED_POSITIONS", unSelectedPositions);
            itemsFragment.setArguments(bundle);
            // Two fragments attached to different managers cannot be linked, so that case throws
            // IllegalArgumentException. A fragment that has no manager yet passes this check.
            FragmentManager ownManager = itemsFragment.mFragmentManager;
            FragmentManager targetManager = fragment.mFragmentManager;
            if (ownManager != null && targetManager != null && ownManager != targetManager) {
                throw new IllegalArgumentException(FragmentTransactions.concat("Fragment ", fragment, " must share the same FragmentManager to be set as a target fragment"));
            } else {
                // Walks the caller's target chain and throws if the new fragment is already in it,
                // since linking would close a loop. Example: if fragment targets B and B has no
                // target, the walk visits fragment, then B, and stops at null.
                for (Fragment current = fragment; current != null; current = current.getTargetFragment()) {
                    if (current == itemsFragment) {
                        throw new IllegalArgumentException("Setting " + fragment + " as the target of " + itemsFragment + " would create a target cycle");
                    }
                }
                // Make the calling fragment the target of the new one
                if (itemsFragment.mFragmentManager == null || fragment.mFragmentManager == null) {
                    itemsFragment.mTargetWho = null;
                    itemsFragment.mTarget = fragment;
                } else {
                    // Once both have a manager, only the caller's mWho is stored and the direct
                    // reference is cleared. Exactly one of the two fields is set on either path.
                    itemsFragment.mTargetWho = fragment.mWho;
                    itemsFragment.mTarget = null;
                }
                itemsFragment.mTargetRequestCode = 1;
                transaction.replace(R.id.fragment_container, itemsFragment);
                transaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
                transaction.commit();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
    }

    /**
     * Builds the explanation dialog, hands it the text through its arguments and both callbacks
     * through its public fields, then shows it under the dialog's TAG. The callbacks live only in
     * fields, so they are not part of the arguments a recreated dialog gets back. onCancel is not
     * null-checked here.
     */
    public void showPermissionExplanation(String textExplanation, Function0<?> onGivePermission, Function0<?> onCancel) {
        Intrinsics.checkNotNullParameter(textExplanation, "textExplanation");
        Intrinsics.checkNotNullParameter(onGivePermission, "onGivePermission");
        Intrinsics.checkNotNullParameter(textExplanation, "textExplanation");
        PermissionExplanationDialog dialog = new PermissionExplanationDialog();
        Bundle bundle = new Bundle(1);
        // The dialog's onViewCreated reads this same key and throws if it is missing, so the two
        // strings must stay identical.
        bundle.putString("com.telrinix.ARG_TEXT_EXPLANATION_RES", textExplanation);
        dialog.setArguments(bundle);
        dialog.onGivePermission = onGivePermission;
        dialog.onCancel = onCancel;
        FragmentManager manager = fragmentManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
        dialog.show(manager, PermissionExplanationDialog.TAG);
    }

    /**
     * Opens the system screen where the user grants usage access; QuickScanFragment checks that
     * permission through AppOpsManager.
     */
    public void openUsageAccessSettings() {
        AppCompatActivity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Opens this app's details page in system settings, addressed by a package URI built from the
     * activity's own package name.
     */
    public void openAppSettings() {
        AppCompatActivity currentActivity = activity;
        if (currentActivity != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", currentActivity.getPackageName(), null));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the settings screen is launched in
            // its own task.
            intent.addFlags(268435456);
            // The activity field is read a second time here, and this read has its own null check.
            AppCompatActivity startingActivity = activity;
            if (startingActivity != null) {
                startingActivity.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Resolves a string resource through the activity and then delegates, so both entry points end
     * in the same dialog. onGivePermission is also checked here, before the lookup.
     */
    public void showPermissionExplanationById(int textExplanationRes, Function0<?> onGivePermission, Function0<?> onCancel) {
        Intrinsics.checkNotNullParameter(onGivePermission, "onGivePermission");
        AppCompatActivity currentActivity = activity;
        if (currentActivity != null) {
            String string = currentActivity.getString(textExplanationRes);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(textExplanationRes)");
            showPermissionExplanation(string, onGivePermission, onCancel);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Asks any installed app to view the privacy policy page.
     */
    public void openPrivacyPolicy() {
        try {
            AppCompatActivity currentActivity = activity;
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/")));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } catch (ActivityNotFoundException e) {
            AppCompatActivity currentActivity = activity;
            if (currentActivity != null) {
                Toast.makeText(currentActivity, "No application can handle this request. Please install a browser app.", 1).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    /**
     * Leaves the current screen the way the Back key does.
     */
    public void navigateBack() {
        AppCompatActivity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.onBackPressed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Quits: finishes the activity, whatever screen is shown.
     */
    public void quit() {
        AppCompatActivity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.finish();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
