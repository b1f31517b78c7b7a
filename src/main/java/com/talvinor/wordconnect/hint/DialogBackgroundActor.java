/*
 * A scene2d actor that draws one sprite through its own position, size, origin, scale and
 * rotation, and keeps a reference to the HintDialog that owns it.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class DialogBackgroundActor extends Actor {
    final HintDialog owner;
    final Sprite sprite;

    DialogBackgroundActor(HintDialog owner, Sprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    /**
     * parentAlpha is not applied here, so the sprite draws in whatever colour the batch already
     * holds.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn at the bounds HintDialog copies from the sprite.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
