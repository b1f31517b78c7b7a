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
     * Clears leftover rotation and unlocks settingsButton, which ContinueListener disabled, before
     * the objectives are checked.
     */
    @Override
    public void run() {
        actor.setRotation(0.0f);
        screen.settingsButton.setTouchable(Touchable.enabled);
        screen.checkObjectives();
    }
}
