/*
 * Callbacks that AndroidLauncher implements and registers through c.a(d).
 */
package com.google.android.gms.ads.f;

public interface d {
    void a(b_2 rewardItem);

    void a();

    void b();

    void M();

    void C();

    void N();

    void Q();

    void a(int errorCode);
}
