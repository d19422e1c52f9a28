/*
 * Chainable setters: each method stores its argument and returns this, so several calls can be
 * joined in one expression.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import c0.b.b.d.i.a.no;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzc {
    public String b;
    public final no a = new no();

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
        // The bundle is keyed by the adapter's fully qualified class name, so a second call for
        // the same class replaces the earlier bundle.
        this.a.b.putBundle(adapterClass.getName(), bundle);
        return this;
    }

    public final zzc zza(NetworkExtras networkExtras) {
        this.a.a(networkExtras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> eventClass, Bundle bundle) {
        this.a.b(eventClass, bundle);
        return this;
    }

    public final zzc zzd(String value) {
        // Stored as given, with no check, and can be overwritten by a later call.
        this.b = value;
        return this;
    }
}
