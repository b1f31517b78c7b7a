package com.talvinor.wordconnect;

/**
 * Lets the game set a listener, check ad readiness and request an ad.
 */
public interface AdController {
	void setListener(AdStateListener listener);
	boolean isAdLoaded();
    void showAd();
}
