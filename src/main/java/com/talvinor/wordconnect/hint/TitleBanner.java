/*
 * Draws a banner sprite chosen by name from the atlas. Nothing appears until setSprite has been
 * called, and draw applies the actor's tint and parent alpha.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.layout.TileUtils;

public class TitleBanner extends Actor {
    private Sprite sprite;
    private TextureAtlas atlas;

    public TitleBanner(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public void setSprite(String name) {
        // libGDX's createSprite returns null for a name not in the atlas, so the getWidth call
        // below then throws.
        this.sprite = atlas.createSprite(name);
        setBounds(0, 0, this.sprite.getWidth(), this.sprite.getHeight());
        // This overrides the 0,0 set just above: x becomes 0 and y comes from
        // TileUtils.freeHeight(630, 67). Each call resizes the banner to the new sprite.
        setPosition(0, TileUtils.freeHeight(630, 67));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.sprite == null) {
            return;
        }

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(this.sprite, getX() , getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // After the flush, alpha is reset to 1 with this actor's RGB kept, so following actors are
        // not faded by this banner.
        batch.end();
        batch.setColor(color.r, color.g, color.b, 1.0f);
        batch.begin();
    }
}
