package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopListener extends ClickListener {
    final GameScreenBase screen;

    ShopListener(GameScreenBase screen) {
        this.screen = screen;
    }

    /**
     * Closes the stuck panel, then puts hintButton back on this screen.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {

        screen.hideStuckPanel();
        // showStuckPanel handed hintButton to the panel, so it is re-added after the panel is
        // removed.
        screen.addActor(screen.hintButton);
    }
}
