/*
 * Action step that, unless skipBurst is set, spawns a yellow particle burst at a top letter tile's
 * origin point and adds it to the screen.
 */
package com.talvinor.wordconnect.gamescreen;

import com.talvinor.wordconnect.hint.TopLetterTile;
import com.talvinor.wordconnect.ui.effects.YellowParticleActor;

class EffectRunnable implements Runnable {
    final LevelScreen screen;
    final boolean skipBurst;
    final TopLetterTile tile;

    EffectRunnable(LevelScreen screen, boolean skipBurst, TopLetterTile tile) {
        this.screen = screen;
        this.skipBurst = skipBurst;
        this.tile = tile;
    }

    @Override
    public void run() {
        if (skipBurst) {
            return;
        }
        // Position plus origin gives the tile's origin in parent coordinates, e.g. x 100 with
        // origin x 20 places the burst at 120.
        YellowParticleActor burst = new YellowParticleActor(tile.getX() + tile.getOriginX(),
                tile.getY() + tile.getOriginY());
        this.screen.addActor(burst);
    }
}
