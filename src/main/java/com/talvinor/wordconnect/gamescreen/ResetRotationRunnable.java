package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

class ResetRotationRunnable implements Runnable {
    final LevelScreen screen;
    final Actor actor;

    ResetRotationRunnable(LevelScreen screen, Actor actor) {
        this.screen = screen;
        this.actor = actor;
    }

    /**
     * Clears leftover rotation and unlocks shuffleButton, which ContinueListener disabled, before
     * the level's tutorial is checked.
     */
    @Override
    public void run() {
        actor.setRotation(0.0f);
        screen.shuffleButton.setTouchable(Touchable.enabled);
        screen.showLevelTutorial();
    }
}
