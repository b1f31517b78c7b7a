/*
 * Draws the bottom panel sprite pinned to the bottom of the screen, at the actor's x and with the
 * size taken from its bounds.
 */
package com.talvinor.wordconnect.hint.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BottomPanelActor extends Actor {
    final BoardPanel owner;
    final Sprite sprite;

    BottomPanelActor(BoardPanel owner, Sprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The y of 0 ignores the actor's own y, so moving the actor vertically has no effect on
        // where it is drawn.
        batch.draw(sprite, getX(), 0, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
