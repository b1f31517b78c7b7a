package com.talvinor.wordconnect;

/**
 * Callbacks the launcher uses for rewards and connection-state reports.
 */
public interface AdStateListener {
    void onRewarded();
    void onConnectionChanged(boolean state);
}
