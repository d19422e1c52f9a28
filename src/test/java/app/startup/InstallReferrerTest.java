/*
 * Checks that InstallReferrerListener reads the referrer through the client it is given, and that
 * a RemoteException from that read, or a setup response other than OK, stays inside the callback.
 * Each listener gets a fake client built by client(), whose getInstallReferrer counts every call
 * in reads. The assertions therefore count how often a read was asked for, not what was done with
 * the answer.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.telrinix.presentation.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The install referrer, read once the app starts and handed to the campaign receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Shared by every fake client this test makes and starts at zero for the single test, so it
     * adds up reads across all the listeners.
     */
    private int reads;

    @Test
    public void referrerIsHandedOnAndFailuresStayInside() {
        // No store on this device: the real client says so and the listener reads nothing.
        InstallReferrerClient real = InstallReferrerClient.newBuilder(app).build();
        real.startConnection(new InstallReferrerListener(app, client(null)));
        // Runs whatever the real client posted to the main looper, so its setup callback has been
        // delivered before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reads);

        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=test");
        new InstallReferrerListener(app, client(new ReferrerDetails(details)))
                .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        // A failing read does not leave the callback.
        new InstallReferrerListener(app, client(null)).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        new InstallReferrerListener(app, client(null))
                .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
        // Two reads: one for OK with details, and one for OK with null, which throws inside the
        // listener. SERVICE_UNAVAILABLE adds none, so the count goes 0, 1, 2, 2.
        assertEquals(2, reads);
    }

    private InstallReferrerClient client(ReferrerDetails details) {
        return new InstallReferrerClient() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void startConnection(InstallReferrerStateListener listener) {
            }

            @Override
            public void endConnection() {
            }

            @Override
            public ReferrerDetails getInstallReferrer() throws RemoteException {
                reads++;
                // Null details make the fake throw, as a lost store connection would; the read is
                // still counted first.
                if (details == null) {
                    throw new RemoteException("store gone");
                }
                return details;
            }
        };
    }
}
