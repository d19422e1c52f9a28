// Stand-in for the Google Analytics campaign receiver: takes the install-referrer hand-off, keeps the
// referrer and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    private String referrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            this.referrer = intent.getStringExtra("referrer");
        }
    }
}
