// Stand-in for Google Mobile Ads' NetworkExtras: a type only, for the copied search.zzc.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
