package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

class ResetTimerTask extends Timer.Task {
    final LevelScreen screen;

    ResetTimerTask(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Word box actions are stopped first, so none of them re-applies scale or position after
        // this reset.
        this.screen.wordBox.clearActions();
        this.screen.wordBox.setScale(1.0f, 1.0f);
        this.screen.wordBox.setPosition(0.0f, 0.0f);
        this.screen.wordBox.setWord("");
    }
}
