/*
 * Handles a click on the end-of-game dialog's Exit button by asking the running libGDX application
 * to shut down through Gdx.app.exit().
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameEndExitListener extends ClickListener {
    final GameEndDialog dialog;

    GameEndExitListener(GameEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.exit();
    }
}
