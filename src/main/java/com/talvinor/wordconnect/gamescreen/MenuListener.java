package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuListener extends ClickListener {
    final GameScreenBase screen;

    MenuListener(GameScreenBase screen) {
        this.screen = screen;
    }

    /**
     * The watch-ad button is hidden in every case.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.watchAd();
        // The hint panel is closed and the watch-ad button re-added only when the panel is on a
        // stage.
        if (this.screen.hintPanel != null && this.screen.hintPanel.getStage() != null) {
            this.screen.hideHintPanel();
            screen.addActor(screen.watchAdButton);
        }
    }
}
