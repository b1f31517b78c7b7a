package com.talvinor.wordconnect.gamescreen;

class ResetCallback implements Callback {
    final LevelScreen screen;

    ResetCallback(LevelScreen screen) {
        this.screen = screen;
    }

    /**
     * Confirming the dialog starts the next level and does nothing else.
     */
    @Override
    public void onAction() {
        screen.startNextLevel();
    }
}
