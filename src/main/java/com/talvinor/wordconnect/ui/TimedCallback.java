package com.talvinor.wordconnect.ui;

public interface TimedCallback {
    /**
     * Called on each tick with the amount still remaining.
     */
    void onTick(float remaining);
}
