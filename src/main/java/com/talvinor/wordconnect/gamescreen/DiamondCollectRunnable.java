/*
 * Finishes the diamond flight that LevelScreen.animateDiamond starts: a particle burst appears
 * where the coin icon stopped, the icon is removed, the level bonus is added and saved, and a
 * sound plays.
 */
package com.talvinor.wordconnect.gamescreen;

import com.talvinor.wordconnect.layout.SoundPlayer;
import com.talvinor.wordconnect.ui.effects.BlueParticleActor;

class DiamondCollectRunnable implements Runnable {
    final LevelScreen screen;

    DiamondCollectRunnable(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        BlueParticleActor particle = new BlueParticleActor(screen.coinIcon.getX(), screen.coinIcon.getY());
        screen.addActor(particle);
        screen.coinIcon.remove();
        screen.awardLevelScore();
        SoundPlayer.playSound(screen.assets,
                "diamond-received", 1, screen.soundEnabled);
    }
}
