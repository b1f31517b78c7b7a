/*
 * Callback that receives an audio type and its new on/off state.
 */
package com.talvinor.wordconnect.gamescreen;

public interface ToggleListener {
    void onToggle(AudioType type, boolean enabled);
}
