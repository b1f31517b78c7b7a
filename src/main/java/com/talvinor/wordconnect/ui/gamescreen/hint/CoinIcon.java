/*
 * A scene2d actor that draws the atlas region "coin" through its own transform, so actions that
 * move, scale or turn it move the drawn coin.
 */
package com.talvinor.wordconnect.ui.gamescreen.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The coin that flies to the score.
 */
public class CoinIcon extends Actor {
    private final Sprite sprite;

    public CoinIcon(TextureAtlas atlas) {
        this.sprite = atlas.createSprite("coin");
        // Sized from the sprite at 0,0; the caller places it, and the batch colour is used as it
        // stands.
        setBounds(0, 0, this.sprite.getWidth(), this.sprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
