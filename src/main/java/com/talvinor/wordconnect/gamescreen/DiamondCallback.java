/*
 * Turns hints into score: it zeroes levelData.hints, then flies the coin so ScoreRunnable adds the
 * count captured when the dialog opened.
 */
package com.talvinor.wordconnect.gamescreen;

class DiamondCallback implements Callback {
    final GameScreenBase screen;
    final int points;

    DiamondCallback(GameScreenBase screen, int points) {
        this.screen = screen;
        this.points = points;
    }

    @Override
    public void onAction() {
        screen.levelData.hints = 0;
        screen.animateScoreTo(points);
    }
}
