/*
 * Display states for the swipe path line; the shown code passes NORMAL while dragging.
 */
package com.talvinor.wordconnect.gamescreen;

public enum LineState {
    NORMAL,
    CORRECT,
    WRONG,
    BONUS
}
