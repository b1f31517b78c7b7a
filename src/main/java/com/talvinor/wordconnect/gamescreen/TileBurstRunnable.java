/*
 * Runs once a bottom letter tile has shrunk away at level end, spawning a particle burst at a
 * fixed offset from the tile's corner and removing the tile.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.ui.effects.BlueParticleActor;

class TileBurstRunnable implements Runnable {
    final LevelScreen screen;
    final Actor tile;

    TileBurstRunnable(LevelScreen screen, Actor tile) {
        this.screen = screen;
        this.tile = tile;
    }

    @Override
    public void run() {
        BlueParticleActor particle = new BlueParticleActor(tile.getX() + 56f, tile.getY() + 53f);
        screen.addActor(particle);
        tile.remove();
    }
}
