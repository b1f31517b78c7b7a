package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

class ResetTimerTask extends Timer.Task {
    final LevelScreen screen;

    ResetTimerTask(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Board actions are stopped first, so none of them re-applies scale or position after this
        // reset.
        this.screen.board.clearActions();
        this.screen.board.setScale(1.0f, 1.0f);
        this.screen.board.setPosition(0.0f, 0.0f);
        this.screen.board.setWord("");
    }
}
