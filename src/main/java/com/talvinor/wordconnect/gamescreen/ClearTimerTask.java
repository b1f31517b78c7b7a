/*
 * A libgdx Timer task that, when it fires, makes the level screen abort the letter selection held
 * in the given map.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

import java.util.Map;

class ClearTimerTask extends Timer.Task {
    final LevelScreen screen;
    final Map selection;

    ClearTimerTask(LevelScreen screen, Map selection) {
        this.screen = screen;
        this.selection = selection;
    }

    @Override
    public void run() {
        this.screen.abortSelection(this.selection);
    }
}
