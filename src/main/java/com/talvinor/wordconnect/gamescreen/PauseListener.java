package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Clicks on the extra-word button open the extra-word dialog when the touch is released.
 */
class PauseListener extends InputListener {
    final GameScreenBase screen;

    PauseListener(GameScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.showExtraWordDialog();
    }
}
