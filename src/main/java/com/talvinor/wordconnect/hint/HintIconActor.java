/*
 * A scene2d actor that draws the atlas region "hint-icon", tinted by the actor's colour and faded
 * by its parent's alpha.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The hint button's icon. It draws in its own colour, so HintButton's tint shows.
 */
class HintIconActor extends Actor {
    private final Sprite sprite;

    HintIconActor(TextureAtlas atlas) {
        this.sprite = atlas.createSprite("hint-icon");
        // The bounds start at 0,0 with the sprite's size, so the parent does the placing.
        setBounds(0, 0, this.sprite.getWidth(), this.sprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets the icon fade with its group: colour alpha 0.5 under a
        // parent at 0.5 draws at 0.25.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(this.sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // Resetting to white keeps the tint from carrying over to whatever the batch draws next.
        batch.setColor(Color.WHITE);
    }
}
