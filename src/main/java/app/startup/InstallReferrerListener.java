/*
 * Handles the Play install referrer connection. Once setup reports OK, it reads the referrer
 * string and passes it with the App to App.sendInstallReferrer. Other response codes and a later
 * disconnect do nothing, so no retry or reconnect starts here.
 */
package app.startup;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.telrinix.presentation.App;

import kotlin.ResultKt;

public final class InstallReferrerListener implements InstallReferrerStateListener
{
  public final App app;
  public final InstallReferrerClient referrerClient;

  public InstallReferrerListener(App app, InstallReferrerClient referrerClient)
  {
    super();
    this.app = app;
    this.referrerClient = referrerClient;
  }

  @Override
  public void onInstallReferrerServiceDisconnected()
  {
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode)
  {
    // Only OK is handled. FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE and other codes fall through,
    // and no referrer is sent.
    switch (responseCode)
    {
      case InstallReferrerClient.InstallReferrerResponse.OK:
        // Reading the referrer can throw, e.g. RemoteException. Any Throwable goes to ResultKt.createFailure instead
        // of leaving the callback.
        try
        {
          ReferrerDetails referrerDetails = this.referrerClient.getInstallReferrer();
          String referrer = referrerDetails.getInstallReferrer();

          App.sendInstallReferrer(this.app, referrer);
        }
        catch (Throwable throwable)
        {
          ResultKt.createFailure(throwable);
        }

        break;
    }
  }
}
