/*
 * Draws the owning WordBox's current word with the box's font. The position is computed by the box
 * on every frame, so it follows changes to the word and the background bounds.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

class WordTextActor extends Actor {

    private final WordBox owner;

    WordTextActor(WordBox owner) {
        this.owner = owner;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A null or empty word draws nothing. This also covers the time before the box's first
        // setWord.
        if (this.owner.word != null && !this.owner.word.isEmpty()) {
            Vector2 textPosition = owner.getTextPosition(this.owner.word);

            this.owner.font.draw(batch, this.owner.word, textPosition.x, textPosition.y);
        }
    }
}
