package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Any click on the attached actor opens the settings dialog of the given screen.
 */
class ClickActionListener extends ClickListener {
    final GameScreenBase screen;

    ClickActionListener(GameScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.showSettingsDialog();
    }
}
