// Stand-in for a Google Mobile Ads internal under its minified name (the extras of an ad request), as
// the copied com.google.android.gms.ads.search.zzc uses it: keeps the extras it is given.
package c0.b.b.d.i.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.List;

public final class no {
    /**
     * Mediation adapter extras, by adapter class name.
     */
    public final Bundle b = new Bundle();
    private final List<NetworkExtras> networkExtras = new ArrayList<>();
    private final Bundle customEventExtras = new Bundle();

    public void a(NetworkExtras extras) {
        networkExtras.add(extras);
    }

    /**
     * Stored under the event's fully qualified class name.
     */
    public void b(Class<? extends CustomEvent> eventClass, Bundle bundle) {
        customEventExtras.putBundle(eventClass.getName(), bundle);
    }
}
