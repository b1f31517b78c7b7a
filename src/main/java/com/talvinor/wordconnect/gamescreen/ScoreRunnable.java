/*
 * Last step of animateScoreTo: it removes the flying coin, adds the points to the saved score
 * through addScore, then plays the diamond-received sound gated by the sound flag.
 */
package com.talvinor.wordconnect.gamescreen;

import com.talvinor.wordconnect.layout.SoundPlayer;

class ScoreRunnable implements Runnable {
    final GameScreenBase screen;
    final int points;

    ScoreRunnable(GameScreenBase screen, int points) {
        this.screen = screen;
        this.points = points;
    }

    @Override
    public void run() {
        screen.coinIcon.remove();
        screen.addScore(points);
        SoundPlayer.playSound(screen.assets, "diamond-received", 1.0f, screen.soundEnabled);
    }
}
