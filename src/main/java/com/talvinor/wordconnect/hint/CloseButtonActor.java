/*
 * A scene2d actor that draws one sprite through its own position, size, origin, scale and
 * rotation, and keeps a reference to the HintDialog2 that owns it.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class CloseButtonActor extends Actor {
    final HintDialog2 owner;
    final Sprite sprite;

    CloseButtonActor(HintDialog2 owner, Sprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    /**
     * The Sprite is drawn as a plain region, so its own position, size and colour are ignored and
     * the batch's current colour applies.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn at its bounds, so the click area matches what shows.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
