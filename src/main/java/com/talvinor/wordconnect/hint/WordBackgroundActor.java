/*
 * A scene2d actor that draws the WordBox's background region at its own bounds, reading the
 * owner's background and word fields on every frame.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the owner's background for the current word; a word with no background draws nothing.
 */
class WordBackgroundActor extends Actor {

    private final WordBox owner;

    WordBackgroundActor(WordBox owner) {
        this.owner = owner;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Both fields are read live, so setting the word to null or "" hides the background
        // without removing the actor.
        if (this.owner.background != null && this.owner.word != null && !this.owner.word.isEmpty()) {
            batch.draw(this.owner.background, getX(), getY(), getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }
}
