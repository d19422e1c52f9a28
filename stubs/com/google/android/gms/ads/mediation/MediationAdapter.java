// Stand-in for Google Mobile Ads' MediationAdapter: a type only, for the copied search.zzc.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
