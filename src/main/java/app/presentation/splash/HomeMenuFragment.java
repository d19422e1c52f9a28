/*
 * Runs the splash screen. On view creation it sets the status bar color and wires the privacy
 * policy button. Shimmer animations start on resume and stop on pause, and a delayed
 * ShowAdRunnable handles the app open ad. The view model is built lazily through
 * SplashViewModelFactory with the fragment's main router and is first read when the privacy policy
 * button is tapped. handler and adTriggered are shared with ShowAdRunnable: onResume posts it,
 * onPause cancels it and the runnable marks the step done. Views are found through a per-id cache
 * that is emptied when the view goes away.
 */
package app.presentation.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.divider.BaseFragment;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.ui.ids.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrinix.R;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import java.util.HashMap;

import ui.view.StatusBarColorHelper;

import unnamed.FragmentProvider;
import unnamed.ViewModelStoreProducer;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Also serves as a coroutine scope whose context combines job with the main dispatcher.
 */
public final class HomeMenuFragment extends BaseFragment<SplashViewModel> implements CoroutineScope {
    /**
     * Set to true only by ShowAdRunnable.run and never cleared by this class.
     */
    public boolean adTriggered;
    public HashMap _$_findViewCache;
    /**
     * Parent job of the scope's context; cancelling it ends every coroutine started in this scope.
     */
    public final CompletableJob job = JobKt.Job(null);
    /**
     * Holds no SplashViewModel until getValue is first called.
     */
    public final Lazy viewModel;
    /**
     * Only the delayed ad runnable is posted here, and onPause removes it.
     */
    public final Handler handler = new Handler();

    public HomeMenuFragment() {
        super(R.layout.fragment_splash);
        // Supplies the view model factory built from the fragment's router.
        final class RouterFactory extends Lambda<Factory> implements Function0<Factory> {
            public RouterFactory() {
                super(0);
            }

            @Override
            public Factory invoke() {
                // The router is read when invoke() runs, not when the fragment is constructed.
                return new SplashViewModelFactory(getRouter(HomeMenuFragment.this));
            }
        }
        RouterFactory routerFactory = new RouterFactory();
        FragmentProvider fragmentProvider = new FragmentProvider(7, this);
        // createViewModelLazy takes the store producer and then the factory producer;
        // routerFactory is asked for a factory only when the store has no SplashViewModel yet.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProducer(7, fragmentProvider), routerFactory);
    }

    // Looks up a view of the fragment's root once and caches it by id.
    public View findCachedView(int id) {
        // The map is created on first lookup, so a fragment whose views are never looked up
        // allocates none.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A miss falls through to findViewById again, including an id whose earlier lookup stored
        // null; with no root view, null is returned and nothing is cached.
        if (view == null) {
            View root = mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Used by RouterFactory and SplashAdCompleteListener to reach the fragment's main router.
     */
    public static final Navigator getRouter(HomeMenuFragment fragment) {
        return fragment.getMainRouter();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Main dispatcher plus job: coroutines in this scope run on the main thread and stop once
        // job is cancelled.
        CompletableJob currentJob = this.job;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        if (currentJob != null) {
            return dispatcher.plus(currentJob);
        }
        throw null;
    }

    @Override
    public void clearBindings() {
        // Emptying the cache makes later lookups go to the current root view instead of returning
        // views from an old one.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_splash);
        ((Button) findCachedView(ResourceIds.splash_bt_privacy_policy)).setOnClickListener(new View.OnClickListener() {

            // Reading viewModel here creates the SplashViewModel on the first tap; its router is
            // cast to AppNavigator to open the privacy policy.
            @Override
            public final void onClick(View v) {
                ((AppNavigator) ((SplashViewModel) HomeMenuFragment.this.viewModel.getValue()).router).openPrivacyPolicy();
            }
        });
    }

    // Starts the shimmers and, unless already done, shows the app open ad after the splash delay.
    @Override
    public void onResume() {
        super.onResume();
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_iv_logo_shimmer)).startShimmer();
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_tv_title_shimmer)).startShimmer();
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_tv_desc_shimmer)).startShimmer();
        // adTriggered only becomes true when the runnable runs. onPause removes a still-pending post,
        // so each new onResume reposts it until the ad step has run once.
        if (!this.adTriggered) {
            ShowAdRunnable showAdRunnable = new ShowAdRunnable(this);
            Activity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The delay is read from resources on each resume, and ShowAdRunnable runs on the
            // handler's looper once it has passed.
            this.handler.postDelayed(showAdRunnable, (long) requireActivity.getResources().getInteger(R.integer.splash_loading_time_ms));
        }
    }

    @Override
    public void onPause() {
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_iv_logo_shimmer)).stopShimmer();
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_tv_title_shimmer)).stopShimmer();
        ((ShimmerFrameLayout) findCachedView(ResourceIds.splash_tv_desc_shimmer)).stopShimmer();
        // Passing null removes every pending post on this handler, so a ShowAdRunnable still
        // waiting is dropped. Because adTriggered stays false, the next onResume starts the full
        // delay again rather than the remaining part.
        this.handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // job is final and never replaced, so the scope stays cancelled even if the fragment later
        // gets a new view.
        this.job.cancel(null);
        super.onDestroyView();
        // Cleared after super so a later view does not get views cached from this one.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
