package com.talvinor.wordconnect.gamescreen;

class ShuffleRunnable implements Runnable {
    final LevelScreen screen;

    ShuffleRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    /**
     * Starts the next level, then animates 50 points onto the score.
     */
    @Override
    public void run() {
        screen.startNextLevel();
        screen.animateScoreTo(50);
    }
}
