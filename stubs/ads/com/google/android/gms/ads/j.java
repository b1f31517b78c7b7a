// Stand-in for the mobile ads SDK, which is not served here: its entry point. See README.md.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.f.c;

public class j {

    public static void a(Context context, String appId) {
    }

    public static c a(Context context) {
        return new RewardedAdStandIn(context);
    }
}
