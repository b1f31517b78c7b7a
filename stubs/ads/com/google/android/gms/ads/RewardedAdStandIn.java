// Stand-in for the mobile ads SDK, which is not served here: a rewarded ad that loads on the main
// looper a second after it is asked, fails while offline, and plays at once, with no video.
// See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f.b_2;
import com.google.android.gms.ads.f.c;
import com.google.android.gms.ads.f.d;

class RewardedAdStandIn implements c {
    /** The code a failed load reports when there is no network. */
    static final int NETWORK_ERROR = 2;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d listener;
    private boolean loaded;

    RewardedAdStandIn(Context context) {
        this.context = context;
    }

    @Override
    public void a(d listener) {
        this.listener = listener;
    }

    /**
     * The load ends a second later on the main looper: the listener hears Q, or a(int) when
     * offline.
     */
    @Override
    public void a(String adUnitID, d_2 adRequest) {
        handler.postDelayed(() -> {
            // Both arguments are ignored and the outcome rests only on whether a network is
            // connected, whereas the real SDK sends a request for the given ad unit.
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            loaded = network != null && network.isConnected();
            if (listener != null) {
                if (loaded) {
                    listener.Q();
                } else {
                    listener.a(NETWORK_ERROR);
                }
            }
        }, 1000);
    }

    @Override
    public boolean F() {
        return loaded;
    }

    /**
     * Plays the loaded ad: opened (C), rewarded, then closed (M), after which none is loaded.
     */
    @Override
    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        listener.C();
        listener.a(new b_2());
        listener.M();
    }

    @Override
    public void a(Context context) {
    }

    @Override
    public void c(Context context) {
    }

    @Override
    public void b(Context context) {
        listener = null;
        loaded = false;
    }
}
