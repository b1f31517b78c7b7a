/*
 * Set on the quit dialog by showQuitDialog; on confirmation it exits the application through
 * Gdx.app.exit.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.Gdx;

class RateCallback implements Callback {
    final GameScreenBase screen;

    RateCallback(GameScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        Gdx.app.exit();

    }
}
