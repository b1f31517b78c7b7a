/*
 * Draws the fixed text "GET STUCK?" in a fixed colour at a set x, 45 below the anchor's top.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

class StuckLabel extends Actor {
    private final HintDialog2 dialog;
    private final BitmapFont font;
    private final float x;
    private final Actor anchor;

    StuckLabel(HintDialog2 dialog, BitmapFont font, float x, Actor anchor) {
        this.dialog = dialog;
        this.font = font;
        this.x = x;
        this.anchor = anchor;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This recolours the shared font every frame, and the anchor's position is read fresh each
        // time.
        this.font.setColor(Color.valueOf("c87137ff"));
        this.font.draw(batch, "GET STUCK?", this.x, anchor.getTop() - 45);
    }
}
