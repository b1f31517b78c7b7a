package com.talvinor.wordconnect.gamescreen;

class ShuffleRunnable implements Runnable {
    final LevelScreen screen;

    ShuffleRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    /**
     * Restarts the level, then animates 50 points onto the score.
     */
    @Override
    public void run() {
        screen.restartLevel();
        screen.animateScoreTo(50);
    }
}
