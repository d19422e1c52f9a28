/*
 * Application subclass that opens the preferences store and wraps the base context before onCreate
 * runs. In onCreate it sets up ads, a notification channel, a foreground service start, the
 * install-referrer lookup and AppMetrica, but only in the main process. It also registers itself
 * for activity and process lifecycle callbacks. onActivityStarted records the latest started
 * activity unless an ad is on screen, and showAdIfAvailable shows the interstitial ad over that
 * activity. Both ad managers are created only on the main-process path, and the activity callbacks
 * are registered only there.
 */
package com.telrinix.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.data.AppConfig;
import app.data.AppContext;
import app.startup.AdsConfig;
import app.startup.ForegroundServiceStarter;
import app.startup.InstallReferrerListener;
import app.startup.InterstitialCallback;
import app.startup.InterstitialManager;
import app.startup.OpenAdManager;
import app.util.AppHelpers;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.telrinix.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public InterstitialManager interstitialManager;
    /**
     * Written only in onActivityStarted; showAdIfAvailable does nothing while it is null, which is
     * the case until the first activity starts.
     */
    public Activity currentActivity;
    public OpenAdManager openAdManager;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application
    public void attachBaseContext(Context context) {
        AppConfig appPreferences = AppConfig.INSTANCE;
        // Opened here, before onCreate runs, so AppConfig is ready for the earliest code.
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("up_cleaner_preferences", 0);
        // Static assignment, so later reads through AppConfig use this store for the life of the
        // process.
        AppConfig.preferences = sharedPreferences;
        // The context returned by AppHelpers.localizedContext becomes the base context, so
        // getString and other resource lookups in this class go through it.
        super.attachBaseContext(AppHelpers.localizedContext(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
    }

    // Hands the install referrer to the Google Analytics campaign receiver.
    public static final void sendInstallReferrer(App app, String referrer) {
        // A null referrer sends nothing.
        if (referrer != null) {
            CampaignTrackingReceiver referrerReceiver = new CampaignTrackingReceiver();
            Intent referrerIntent = new Intent("com.android.vending.INSTALL_REFERRER");
            referrerIntent.putExtra("referrer", referrer);
            // The receiver is called directly instead of through a broadcast, with this
            // application as its context.
            referrerReceiver.onReceive(app, referrerIntent);
        }
    }

    @Override
    public void onCreate() {
        Iterator<ActivityManager.RunningAppProcessInfo> it;
        super.onCreate();
        String packageName = getPackageName();
        String processName = null;
        // API 28 and above report the process name directly; older versions scan the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    it = runningAppProcesses.iterator();
                    ActivityManager.RunningAppProcessInfo runningProcess = null;
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        // The first process with a matching pid is taken. If none matches or the
                        // list is null, processName stays null, the main-process check below
                        // fails, and all setup is skipped.
                        if (next.pid == pid) {
                            runningProcess = next;
                            break;
                        }
                    }
                    if (runningProcess != null) {
                        processName = runningProcess.processName;
                    }
                }
            }
        }
        // Only the main process sets up ads, notifications and analytics.
        if (packageName.equals(processName)) {
            // Set before any ad or service setup starts.
            AppContext.appContext = this;
            MobileAds.initialize(this, AdsConfig.INSTANCE);
            registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            this.interstitialManager = new InterstitialManager();
            // Both managers begin loading at startup, so an ad may already be ready by the first
            // showAdIfAvailable call.
            this.interstitialManager.loadAd(this);
            this.openAdManager = new OpenAdManager();
            this.openAdManager.loadAd(this);
            if (Build.VERSION.SDK_INT >= 26) {
                // Importance 2 is NotificationManager.IMPORTANCE_LOW. Creating the channel again
                // with the same id on each start updates its name and description instead of
                // adding a second channel.
                NotificationChannel notificationChannel = new NotificationChannel("com.telrinix.CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID", getString(R.string.app_foreground_service_channel_title), 2);
                notificationChannel.setDescription(getString(R.string.app_foreground_service_channel_description));
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannels(CollectionsKt.mutableListOf(new NotificationChannel[]{notificationChannel}));
                }
            }
            // Launched in GlobalScope on the main dispatcher, so it is tied to no activity and
            // runs after onCreate returns.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ForegroundServiceStarter(this).invoke((kotlin.coroutines.Continuation) continuation));
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            // The connection result arrives asynchronously in InstallReferrerListener, which
            // receives both this app and the client.
            referrerClient.startConnection(new InstallReferrerListener(this, referrerClient));
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build();
            YandexMetrica.activate(this, config);
            // Auto-tracking is enabled only after activate has been given the API key config.
            YandexMetrica.enableActivityAutoTracking(this);
        }
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Called again with the application after every configuration change.
        AppHelpers.localizedContext(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While either manager reports an ad showing, the started activity is ignored and
        // currentActivity keeps its previous value.
        if (!this.interstitialManager.isShowing) {
            if (!this.openAdManager.isShowing) {
                this.currentActivity = activity;
            }
        }
    }

    /**
     * There are three outcomes. If an ad is already showing, the call only logs and does not
     * notify the listener. If no ad is loaded, the listener is called at once and a reload starts.
     * Otherwise InterstitialCallback is installed and the ad is shown. With no current activity,
     * nothing happens and the listener is not called.
     */
    public final void showAdIfAvailable(OnShowAdCompleteListener onShowAdCompleteListener) {
        Activity activity = this.currentActivity;
        if (activity != null) {
            InterstitialManager manager = this.interstitialManager;
            if (manager.isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onAdComplete();
                manager.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                manager.ad.setFullScreenContentCallback(new InterstitialCallback(manager, onShowAdCompleteListener, activity));
                // Set before show, so a second call made while the ad is up takes the first
                // branch.
                manager.isShowing = true;
                manager.ad.show(activity);
            }
        }
    }

    /**
     * Called right away when no ad is ready; in the show branch it is handed to
     * InterstitialCallback.
     */
    public interface OnShowAdCompleteListener {
        void onAdComplete();
    }
}
