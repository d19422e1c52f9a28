/*
 * Builds the home screen once its view exists. It colors the status bar, wires the large toolbar
 * and plays a bouncing scale animation on the content. It then fills a list with six action items,
 * routes their taps to HomeActionHandler, initializes the ads SDK and runs a stored counter that
 * shows a rating dialog once. View lookups go through a per-fragment cache that is emptied
 * whenever the view is destroyed. The view model is built lazily by a factory that receives the
 * main router on first access.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;

import java.util.HashMap;
import java.util.List;

import app.ui.ids.ResourceIds;
import app.divider.BaseFragment;
import ui.view.StatusBarColorHelper;
import app.home.action.ActionAdapter;
import app.home.action.ActionItem;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.rating.RatingDialogFragment;
import app.util.FragmentTransactions;

import unnamed.DispatchLambda;
import unnamed.FragmentProvider;
import unnamed.FragmentSwapClickListener;
import unnamed.ViewModelStoreProducer;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Home screen fragment
 *
 */
public final class HomeFragment extends BaseFragment<HomeViewModel> {

    /**
     * Maps a view id to the View found under the current root; it is created on first lookup.
     */
    public HashMap viewCache;
    /**
     * Holds the HomeViewModel; nothing is created until getValue is first called.
     */
    public final Lazy viewModelLazy;

    /**
     * Views are cached by id. With no root view in mView, this returns null and caches nothing. A
     * missing id stores null, so it is searched again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = mView;
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(id);
            viewCache.put(id, findViewById);
            view = findViewById;
        }
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        // Without this clear, a rebuilt view would be served cached entries that still point into
        // the destroyed hierarchy.
        if (hashMap != null) {
            hashMap.clear();
        }
    }



    /**
     * Clears the animation on the home content
     * */
    @Override
    public void onPause() {
        ((LinearLayout) findCachedView(ResourceIds.home_lt_content)).clearAnimation();
        super.onPause();
    }


    /**
     * Creating home view that include toolbar, animation, adapter, and ads
     * */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_home);
        BigToolbarView bigToolbarView = (BigToolbarView) findCachedView(ResourceIds.home_big_toolbar);
        bigToolbarView.setOnClickListener(new FragmentSwapClickListener(1, this));
        bigToolbarView.setupSettings(new DispatchLambda(4, this));
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.home_lt_content);
        // Scales both axes from half to full size; pivot type 1 is relative to the view itself, so
        // 0.5 puts the pivot at the content's center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setAnimationListener(null);
        // Mask 3 sets both default bits, so the 0.0 arguments are ignored and the curve uses time
        // constant 0.2 and frequency 20. It overshoots: at input 0.157 the output is 1 + 0.456 =
        // 1.456, giving a scale of 0.5 + 0.5 * 1.456 ≈ 1.23. It then settles near 1 before the
        // 3000 ms end.
        scaleAnimation.setInterpolator(new DampedCosineInterpolator(0.0d, 0.0d, 3));
        linearLayout.startAnimation(scaleAnimation);

        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.home_rv);
        // Throws NullPointerException if the lookup returned null, either because there is no root
        // view or because no view has this id.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "home_rv");
        ActionAdapter actionHomeAdapter = new ActionAdapter();
        // Every item tap goes to HomeActionHandler, which navigates by the item's title id.
        actionHomeAdapter.clickListener = new HomeActionHandler(this);
        // Each ActionItem takes a background drawable, an icon and a title string. List order is
        // display order, and each title needs a matching branch in HomeActionHandler.
        List<ActionItem> list = CollectionsKt.listOf(new ActionItem[]{new ActionItem(R.drawable.background_item_junk_files, R.drawable.ic_junk_files, R.string.home_junk_files), new ActionItem(R.drawable.background_item_battery_saver, R.drawable.ic_battery_saver, R.string.home_battery_saver), new ActionItem(R.drawable.background_item_cpu_cooler, R.drawable.ic_cpu_cooler, R.string.home_cpu_cooler), new ActionItem(R.drawable.background_item_app_manager, R.drawable.ic_app_manager, R.string.home_app_manager), new ActionItem(R.drawable.background_item_large_files, R.drawable.ic_large_files, R.string.home_large_files), new ActionItem(R.drawable.background_item_whats_app, R.drawable.ic_whatsapp, R.string.home_whats_app)});
        Intrinsics.checkNotNullParameter(list, "actions");
        actionHomeAdapter.items = list;
        // Notifies the adapter's observers that the whole data set changed, which is what
        // notifyDataSetChanged does.
        actionHomeAdapter.mObservable.notifyChanged();
        recyclerView.setAdapter(actionHomeAdapter);

        // init ads
        MobileAds.initialize(getContext());

        Context context = getContext();
        SharedPreferences preferences = null;
        // With no context, preferences stays null when the check below is reached.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                preferences = applicationContext.getSharedPreferences("second_launch", 0);
            }
        }
        // Throws NullPointerException when neither a context nor an application context was
        // available.
        Intrinsics.checkNotNull(preferences);
        int id_key = preferences.getInt("id_key", 0);
        int id_key_ex = preferences.getInt("id_key_ex", 0);
        SharedPreferences.Editor editor = null;
        // A nonzero id_key_ex skips both the counter and the dialog for this run, and is reset to
        // 0 so that the next run counts again.
        if (id_key_ex == 0) {
            // The dialog appears only on the run that finds id_key at 1, which is the second
            // counted run.
            if (id_key == 1) {
                Navigator navigator = getMainRouter();
                AppNavigator appNavigator = ((AppNavigator) navigator);
                DialogFragment ratingDialog = new RatingDialogFragment();
                // Sets the flag directly because the dialog does not exist yet and mDialog is
                // normally null. The flag is applied when the dialog is created, and after that
                // Back and outside taps cannot dismiss it.
                ratingDialog.mCancelable = false;
                Dialog dialog = ratingDialog.mDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                // Same static manager as HomeActionHandler uses; if it was never set, the
                // intrinsic below throws.
                FragmentManager fragmentManager = AppNavigator.fragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, "fragmentManager.beginTransaction()");
                // Container id 0 and command 1 add the dialog under RatingDialogFragment.TAG with
                // no container view, as add(fragment, tag) does.
                transaction.doAddOp(0, ratingDialog, RatingDialogFragment.TAG, 1);
                // Allows the commit even after the activity state was saved; the transaction may
                // then be lost on restore instead of throwing.
                transaction.commitAllowingStateLoss();
            }
            // Trace: runs that find 0, 1 and 2 store 1, 2 and 3. Once id_key is 3 this test fails
            // and the value stays fixed.
            if (id_key == 0 || id_key == 1 || id_key == 2) {
                SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(sharedPreferencesEditor, "sharedPreferences.edit()");
                editor = sharedPreferencesEditor;
                sharedPreferencesEditor.putInt("id_key", id_key + 1);
                editor.apply();
                editor.commit();
            }
        } else {
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(sharedPreferencesEditor, "sharedPreferences.edit()");
            editor = sharedPreferencesEditor;
            sharedPreferencesEditor.putInt("id_key_ex", 0);
            editor.apply();
            editor.commit();
        }
    }

    /**
     * Passes the layout id to BaseFragment and only wires up the view model; the factory lambda
     * does not run here.
     */
    public HomeFragment() {
        super(R.layout.fragment_home);
        HomeViewModelInitializer initializer = new HomeViewModelInitializer();
        FragmentProvider fragmentProvider = new FragmentProvider(3, this);
        // The view model is scoped to the store from ViewModelStoreProducer and built with the
        // factory that HomeViewModelInitializer returns.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProducer(3, fragmentProvider), initializer);
    }

    @Override
    public void clearBindings() {
        // Same cache reset as in onDestroyView, for the base class's binding cleanup.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    public HomeViewModel getViewModel() {
        // The first call builds the view model through the factory; later calls return that same
        // instance.
        return (HomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
    }

    @Override
    public void setupViews() {
    }

    /**
     * Builds the ViewModelProvider factory on demand, reading the enclosing fragment's main router
     * at that moment.
     */
    private final class HomeViewModelInitializer extends Lambda<Factory> implements Function0<Factory> {

        @Override
        public Factory invoke() {
            return new HomeViewModelFactory(HomeFragment.getRouter(HomeFragment.this));
        }

        public HomeViewModelInitializer() {
            // Arity 0, since the factory lambda takes no arguments.
            super(0);
        }
    }

    /**
     * Static bridge that lets the inner initializer call getMainRouter on a given fragment.
     */
    public static final Navigator getRouter(HomeFragment homeFragment) {
        return homeFragment.getMainRouter();
    }

}
