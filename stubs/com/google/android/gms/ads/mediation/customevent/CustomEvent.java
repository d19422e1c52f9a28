// Stand-in for Google Mobile Ads' CustomEvent: a type only, for the copied search.zzc.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
