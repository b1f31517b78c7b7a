/*
 * Draws one tile sprite with the actor's tint and parent alpha applied.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the tile sprite at the width and height given to the constructor, while rotation pivots on
 * the actor's own origin.
 */
class LetterTileActor extends Actor {
    private final Sprite sprite;
    private final LetterTile letterTile;
    private final float width;
    private final float height;

    LetterTileActor(LetterTile letterTile, Sprite sprite, float width, float height) {
        this.letterTile = letterTile;
        this.sprite = sprite;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        Color color = getColor();
        // Alpha is multiplied by parentAlpha so the tile fades with its parents.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX() , getY(), getOriginX(), getOriginY(),
                width, height, getScaleX(), getScaleY(), getRotation());
        // Ending the batch flushes the tile. Alpha is then set back to 1 before the batch
        // restarts, so later actors are not drawn with this tile's alpha. They do keep this tile's
        // RGB tint.
        batch.end();
        batch.setColor(color.r, color.g, color.b, 1.0f);
        batch.begin();
    }
}
