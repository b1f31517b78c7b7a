/*
 * A scene2d actor that draws the BoardPanel's boardSprite at its own position, size, origin, scale
 * and rotation.
 */
package com.talvinor.wordconnect.hint.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardActor extends Actor {
    final BoardPanel owner;

    BoardActor(BoardPanel owner) {
        this.owner = owner;
    }

    /**
     * The field is read on each draw, so swapping the sprite on the owner shows at once; a null
     * boardSprite is passed straight to the batch.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The sprite is read from the owner, which places it.
        batch.draw(owner.boardSprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
