/*
 * Draws the atlas sprite named extra-word as a scene2d actor that starts at the origin with the
 * sprite's size, using the actor's position, origin, scale and rotation.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ExtraWordActor extends Actor {
    private Sprite sprite;

    public ExtraWordActor(TextureAtlas atlas) {
        this.sprite = atlas.createSprite("extra-word");

        setBounds(0, 0, this.sprite.getWidth(), this.sprite.getHeight());
    }

    /**
     * The batch's current colour is used as is; the actor's colour and parentAlpha are not
     * applied.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
