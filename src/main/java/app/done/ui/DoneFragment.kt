/*
 * Shows the finish screen of an operation: onViewCreated reads colors, subtitle and flags from the
 * arguments, builds a DoneView, optionally fills a native ad from the shared NativeAdCache, then
 * launches either the app-killing path or an immediate ad-state update. Each view creation
 * attaches the lazy data source. Each view destruction releases it, cancels the job's children and
 * asks the ad cache to load again. onResume and onPause keep the shared CoroutineUtils foreground
 * flag in step with this fragment.
 */
package app.done.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.apps.AppDataSource
import app.data.AppConfig
import app.fetch2.KillAppsUseCase
import app.startup.NativeAdCache
import app.ui.ids.ResourceIds
import app.util.CoroutineUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.telrinix.R
import com.telrinix.presentation.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import ui.view.StatusBarColorHelper

/**
 * The fragment is its own coroutine scope on Main. The job's children are cancelled in
 * onDestroyView, which ends every launched coroutine along with the view; a view made again
 * launches anew.
 */
class DoneFragment : Fragment(R.layout.fragment_done), CoroutineScope {
        private val job = Job()
        /**
         * With Dispatchers.Main in the context, the launch in onViewCreated runs its body on the
         * main thread, where it touches views.
         */
        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main

        /**
         * NONE skips locking, since the lifecycle callbacks that first touch it run on the main
         * thread.
         */
        private val appKiller: AppDataSource by lazy(LazyThreadSafetyMode.NONE) {
        AppDataSource().apply { attachFragment(this@DoneFragment) }
    }
        /**
         * Built on appKiller, so its first access also creates the data source; onViewCreated
         * gives it a DoneState before the kill job runs.
         */
        val killAppsUseCase: KillAppsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        KillAppsUseCase(appKiller, AppConfig.INSTANCE)
    }

    /**
     * Assigned in onViewCreated; a read before that, such as from the report coroutines, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var doneView: DoneView

    override fun onDestroyView() {
        if (NativeAdCache.instance == null) {
            NativeAdCache.instance = NativeAdCache(context)
        }
        NativeAdCache.instance!!.let { cache ->
            // A cached native ad older than one hour is dropped before loading a new one.
            val isStale = cache.nativeAd != null &&
                ((System.currentTimeMillis() - cache.lastLoadTime) > 3600000L)
            // For example, an ad loaded 90 minutes ago gives 5,400,000 ms, above 3,600,000, so it
            // is destroyed.
            if (isStale) cache.nativeAd?.destroy()
            // loadAd runs whether or not the ad was stale, so every view destruction requests an
            // ad.
            cache.loadAd()
        }
        // Cancelling the children ends the launch from onViewCreated and any coroutine started on
        // the scope handed to DoneState, while the job itself stays active.
        job.cancelChildren()
        appKiller.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        CoroutineUtils.isForeground = false
    }

    override fun onResume() {
        super.onResume()
        CoroutineUtils.isForeground = true
        // A pending ad is shown only while the app is in the foreground, otherwise it stays pending.
        if (!CoroutineUtils.adPending) return
        // The flag is cleared before the ad request, so one pending ad leads to one request.
        CoroutineUtils.adPending = false
        if (CoroutineUtils.isForeground) {
            (activity?.application as? App)?.showAdIfAvailable(DoneReadyAction(this@DoneFragment))
        } else {
            CoroutineUtils.adPending = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The fallbacks apply only when arguments is null; with a bundle present, a missing
            // key gives Bundle's own default of 0, false or null.
            val statusBarColor    = arguments?.getInt("ARG_STATUS_BAR_COLOR_RES")    ?: R.color.status_bar_color_home
            val backgroundDrawable = arguments?.getInt("ARG_BACKGROUND_DRAWABLE_RES") ?: R.drawable.background_home
            val subtitle          = arguments?.getString("ARG_SUBTITLE")             ?: ""
            val btTextColor       = arguments?.getInt("ARG_BT_TEXT_COLOR_RES")       ?: R.color.home_gradient_start_color
            val isLoading         = arguments?.getBoolean("ARG_IS_LOADING")          ?: false
            val isPermission      = arguments?.getBoolean("ARG_IS_PERMISSION")
            val isNatAds          = arguments?.getBoolean("ARG_IS_NAT_ADS")
            val isInterAds        = arguments?.getBoolean("ARG_IS_INTER_ADS")

            // The ad layout is added hidden and set as the cache's adView, so populateAdView or
            // loadAd fill this view.
            if (isNatAds == true) {
                this.view?.findViewById<ViewGroup>(R.id.native_ad_done_view)?.let { container ->
                    val sdkView = (container.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.ad_unified, null) as NativeAdView
                    sdkView.visibility = View.INVISIBLE
                    container.addView(sdkView)
                    if (NativeAdCache.instance == null) {
                        NativeAdCache.instance = NativeAdCache(context)
                    }
                    val cache = NativeAdCache.instance!!.also { it.adView = sdkView }
                    // Reuse the cached ad if it is younger than one hour, otherwise load a fresh one.
                    val isStale = (System.currentTimeMillis() - cache.lastLoadTime) > 3600000L
                    // For example, an ad loaded 30 minutes ago, 1,800,000 ms, is shown at once;
                    // with no cached ad a load starts regardless of age.
                    if (cache.nativeAd != null && !isStale) cache.populateAdView()
                    else { cache.nativeAd?.destroy(); cache.loadAd() }
                }
            }

            // onDestroyView released the data source, so a view made again attaches it anew.
            appKiller.attachFragment(this)
            // doneView must be set before the launch below, because DoneState and the kill
            // coroutines read it through owner.
            doneView = DoneView(requireContext(), statusBarColor, view, isLoading, activity)

            StatusBarColorHelper.setStatusBarColor(this, statusBarColor)
            view.findViewById<FrameLayout>(ResourceIds.done_lt).background = ContextCompat.getDrawable(requireContext(), backgroundDrawable)
            view.findViewById<TextView>(ResourceIds.done_tv_subtitle).text = subtitle
            view.findViewById<Button>(ResourceIds.done_bt_back).apply {
            setTextColor(ContextCompat.getColor(requireContext(), btTextColor))
            // Pops four entries off the activity's back stack.
            setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
            Log.i("TEST_TAG", "Done layout loaded")
            launch {
            when {
                isLoading -> {
                    // DoneState gets the fragment and this coroutine's scope, so coroutines
                    // launched on that scope are children of this launch and stop with the view.
                    killAppsUseCase.doneState = DoneState(this@DoneFragment, this)
                    // The launch body suspends until the kill job returns from the IO dispatcher,
                    // then resumes on Main.
                    withContext(Dispatchers.IO) {
                        KillAppsJob(this@DoneFragment, null).invokeSuspend(Unit)
                    }
                    when (statusBarColor) {
                        R.color.status_bar_color_junk_files       -> { }
                        R.color.status_bar_color_whatsapp         -> { }
                        R.color.status_bar_color_large_files      -> { }
                        else -> if (isPermission == false) { }
                    }
                }
                else -> {
                    // Without loading, both flags are set at once, as reportAllAppsKilled does
                    // after its three-second delay; each refreshState call sees one more flag set.
                    doneView.adShown = true
                    doneView.refreshState()
                    doneView.adsLoaded = true
                    doneView.refreshState()
                }
            }
        }
    }
}
