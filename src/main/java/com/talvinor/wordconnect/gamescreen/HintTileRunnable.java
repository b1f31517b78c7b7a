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
     * Runs after the hint step: it re-enables nextButton, charges the coins and pulses the tile,
     * then clears the drag target.
     */
    @Override
    public void run() {
        SoundPlayer.playSound(screen.game, "hint", 0.7f, screen.soundEnabled);
        screen.nextButton.setTouchable(Touchable.enabled);
        screen.deductFiftyCoins();
        screen.pulseTile(tile, 0.0f, true);
        // The drag target is reset before removal, so it is ready to be added again later.
        screen.dragTarget.reset();
        screen.dragTarget.remove();
    }
}
