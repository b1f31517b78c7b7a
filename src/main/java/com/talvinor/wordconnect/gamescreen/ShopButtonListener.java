package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopButtonListener extends ClickListener {
    final LevelScreen screen;

    ShopButtonListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The overlay is reset before the hint is revealed. The stuck panel is closed, and
        // hintButton returned, only if the panel is showing.
        screen.resetSelectionOverlay();
        screen.controller.revealHint(
                screen.levelData,
                screen.wordTiles,
                screen.level,
                screen.score);
        if (screen.stuckPanel != null && screen.stuckPanel.getStage() != null) {
            screen.hideStuckPanel();
            screen.addActor(screen.hintButton);
        }
    }
}
