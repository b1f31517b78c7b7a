/*
 * Draws the background sprite of a top letter tile. It stretches the sprite to the stored width
 * and height at the actor's position, with the actor's origin, scale and rotation.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TopLetterBgActor extends Actor {
    final TopLetterTile owner;
    final Sprite sprite;
    final float width;
    final float height;

    TopLetterBgActor(TopLetterTile owner, Sprite sprite, float width, float height) {
        this.owner = owner;
        this.sprite = sprite;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The stored width and height set the drawn size, not the actor's bounds, so the
        // atlas-sized bounds don't change the drawn size.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), width, height, getScaleX(), getScaleY(), getRotation());
    }
}
