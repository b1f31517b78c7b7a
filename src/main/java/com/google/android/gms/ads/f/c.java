/*
 * Interface that AndroidLauncher calls on its rewardedAd field to load, check, show and pass
 * lifecycle events, with d as its listener.
 */
package com.google.android.gms.ads.f;

import android.content.Context;

import com.google.android.gms.ads.d_2;

public interface c {

    void b(Context context);

    boolean F();

    void a(String adUnitID, d_2 adRequest);

    void c(Context context);

    void a(Context context);

    void show();

    void a(d listener);
}
