/*
 * Single-method hook handed to dialogs through setCallback; DiamondCallback and RateCallback
 * implement it.
 */
package com.talvinor.wordconnect.gamescreen;

public interface Callback {
    void onAction();
}
