package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.utils.Timer;

class RoundEndTask extends Timer.Task {
    final LevelScreen screen;

    RoundEndTask(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.createRewardPanel();
        screen.addActor(screen.rewardPanel);
        // completeLevel has already advanced the level, so subtracting one shows the level just
        // finished.
        screen.rewardPanel.setMessage("" + (screen.levelData.level - 1));

        // Both effects take the same 350 argument so they run together.
        screen.showStarEffect(350);
        screen.showSparkleEffect(350);
    }
}
