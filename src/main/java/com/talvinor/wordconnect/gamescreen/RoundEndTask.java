/*
 * Timer task run two seconds after a level ends: it builds a fresh level-complete dialog, shows
 * levelData.level minus one (already incremented), and starts confetti.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

class RoundEndTask extends Timer.Task {
    final LevelScreen screen;

    RoundEndTask(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.createLevelCompleteDialog();
        screen.addActor(screen.levelCompleteDialog);
        screen.levelCompleteDialog.setMessage("" + (screen.levelData.level - 1));

        screen.showLargeConfetti(350);
        screen.showSmallConfetti(350);
    }
}
