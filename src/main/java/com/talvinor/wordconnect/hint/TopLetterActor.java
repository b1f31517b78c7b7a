/*
 * Draws the letter sprite of a top letter tile. It uses the width and height fixed at construction
 * and follows the actor's position, origin, scale and rotation.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TopLetterActor extends Actor {
    final TopLetterTile owner;
    final Sprite sprite;
    final float width;
    final float height;

    TopLetterActor(TopLetterTile owner, Sprite sprite, float width, float height) {
        this.owner = owner;
        this.sprite = sprite;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The sprite is drawn as a texture region, so its own position, size and color have no
        // effect; the batch color applies and parentAlpha is not used.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), width, height, getScaleX(), getScaleY(), getRotation());
    }
}
