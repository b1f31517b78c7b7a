/*
 * A scene2d actor that draws one given sprite at its own position, size, origin, scale and
 * rotation, and keeps a reference to its BoardPanel.
 */
package com.talvinor.wordconnect.hint.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardTopBgActor extends Actor {
    final BoardPanel owner;
    final Sprite sprite;

    BoardTopBgActor(BoardPanel owner, Sprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    /**
     * The Sprite is drawn as a plain region, so its own position and colour are ignored and the
     * batch colour applies.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn at the bounds BoardPanel copies from the sprite.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
