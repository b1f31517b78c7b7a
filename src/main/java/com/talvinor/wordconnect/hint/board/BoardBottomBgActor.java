/*
 * Draws the lower background of the board screen. It is pinned to y 0 and stretched to the actor's
 * width and a height fixed at construction.
 */
package com.talvinor.wordconnect.hint.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardBottomBgActor extends Actor {
    final BoardPanel owner;
    final Sprite sprite;
    final float baseHeight;

    BoardBottomBgActor(BoardPanel owner, Sprite sprite, float baseHeight) {
        this.owner = owner;
        this.sprite = sprite;
        this.baseHeight = baseHeight;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The y of 0 ignores the actor's own y. The drawn height is baseHeight plus 4: with a 1280
        // screen and a 400-high top background, baseHeight is 880 and the sprite covers 0 to 884.
        batch.draw(sprite, getX(), 0, getOriginX(), getOriginY(), getWidth(), baseHeight + 4, getScaleX(), getScaleY(), getRotation());
    }
}
