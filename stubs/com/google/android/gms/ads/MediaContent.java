// Stand-in for Google Mobile Ads' MediaContent: the type of a native ad's media, handed to MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
