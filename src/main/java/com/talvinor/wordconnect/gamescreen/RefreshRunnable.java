package com.talvinor.wordconnect.gamescreen;

class RefreshRunnable implements Runnable {
    final LevelScreen screen;

    RefreshRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    /**
     * Wraps scheduleWordBoxReset so it can go where a Runnable is required.
     */
    @Override
    public void run() {
        screen.scheduleWordBoxReset();
    }
}
