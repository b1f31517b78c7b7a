// Stand-in for the mobile ads SDK, which is not served here: the ad request. See README.md.
package com.google.android.gms.ads;

public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
