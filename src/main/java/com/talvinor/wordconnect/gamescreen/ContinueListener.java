/*
 * Click handler that locks the shuffle button and then asks the level screen to rearrange its
 * letter actors among their positions.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ContinueListener extends ClickListener {
    final LevelScreen screen;

    ContinueListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // shuffleButton stays untouchable during the shuffle. ResetRotationRunnable enables it
        // again afterwards.
        screen.shuffleButton.setTouchable(Touchable.disabled);
        // Both arguments are the screen's own fields, so the shuffle changes shared screen state
        // rather than copies.
        screen.shuffleLetters(screen.letterActors, screen.letterPositions);
    }
}
