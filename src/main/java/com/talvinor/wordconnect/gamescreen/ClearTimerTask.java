package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

import java.util.Map;

class ClearTimerTask extends Timer.Task {
    final LevelScreen screen;
    final Map tiles;

    ClearTimerTask(LevelScreen screen, Map map) {
        this.screen = screen;
        this.tiles = map;
    }

    /**
     * The libGDX Timer runs this on the render thread, so it can change actors. It abandons the
     * current selection.
     */
    @Override
    public void run() {
        this.screen.abortSelection(this.tiles);
    }
}
