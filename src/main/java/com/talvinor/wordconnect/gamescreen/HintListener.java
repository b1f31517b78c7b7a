package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HintListener extends ClickListener {
    final GameScreenBase screen;

    HintListener(GameScreenBase screen) {
        this.screen = screen;
    }

    /**
     * The cancel button closes the hint panel and then re-adds the watch-ad button to the screen.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.hideHintPanel();
        screen.addActor(screen.watchAdButton);
    }
}
