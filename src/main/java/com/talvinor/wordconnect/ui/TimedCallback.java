package com.talvinor.wordconnect.ui;

public interface TimedCallback {
    /**
     * Called on each tick with the seconds since the last one.
     */
    void onTick(float delta);
}
