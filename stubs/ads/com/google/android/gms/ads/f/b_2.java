// Stand-in for the mobile ads SDK, which is not served here: the reward item. See README.md.
package com.google.android.gms.ads.f;

public class b_2 {
}
