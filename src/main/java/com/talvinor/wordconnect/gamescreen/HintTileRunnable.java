package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.talvinor.wordconnect.layout.SoundPlayer;
import com.talvinor.wordconnect.hint.TopLetterTile;

class HintTileRunnable implements Runnable {
    final LevelScreen screen;
    final TopLetterTile tile;

    HintTileRunnable(LevelScreen screen, TopLetterTile tile) {
        this.screen = screen;
        this.tile = tile;
    }

    /**
     * Runs after the hint step: it re-enables hintButton, charges the coins and pulses the tile,
     * then clears the hint effect.
     */
    @Override
    public void run() {
        SoundPlayer.playSound(screen.assets, "hint", 0.7f, screen.soundEnabled);
        screen.hintButton.setTouchable(Touchable.enabled);
        screen.deductFiftyCoins();
        screen.pulseTile(tile, 0.0f, true);
        // The hint effect is reset before removal, so it is ready to be added again later.
        screen.hintEffect.reset();
        screen.hintEffect.remove();
    }
}
