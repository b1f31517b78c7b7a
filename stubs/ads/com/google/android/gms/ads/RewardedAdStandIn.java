// Stand-in for the mobile ads SDK, which is not served here: a rewarded ad that loads on the main
// looper and plays at once, with no network and no video. See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f.b_2;
import com.google.android.gms.ads.f.c;
import com.google.android.gms.ads.f.d;

class RewardedAdStandIn implements c {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d listener;
    private boolean loaded;

    @Override
    public void a(d listener) {
        this.listener = listener;
    }

    /**
     * The load finishes on the main looper's next turn, then the listener hears Q.
     */
    @Override
    public void a(String adUnitID, d_2 adRequest) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.Q();
            }
        });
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
