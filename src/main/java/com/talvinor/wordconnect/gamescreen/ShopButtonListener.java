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
        // The overlay is reset before the word is submitted. The shop panel is closed, and
        // nextButton returned, only if the panel is showing.
        screen.resetSelectionOverlay();
        screen.selectionHandler.revealHint(
                screen.levelData,
                screen.foundWordTiles,
                screen.level,
                screen.score);
        if (screen.shopPanel != null && screen.shopPanel.getStage() != null) {
            screen.hideShopPanel();
            screen.addActor(screen.nextButton);
        }
    }
}
