/*
 * Draws the fixed line "Watch a video to get free hint!" in a fixed colour, at a set x and 80
 * above the anchor's bottom edge.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

class WatchVideoHintLabel extends Actor {
    private final HintDialog dialog;
    private final BitmapFont font;
    private final float x;
    private final Actor anchor;

    WatchVideoHintLabel(HintDialog dialog, BitmapFont font, float x, Actor anchor) {
        this.dialog = dialog;
        this.font = font;
        this.x = x;
        this.anchor = anchor;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This recolours the shared font every frame, and the anchor's y is read fresh each time,
        // so the text follows it.
        this.font.setColor(Color.valueOf("f79b5dff"));
        this.font.draw(batch, "Watch a video to get free hint!", x, anchor.getY() + 80);
    }
}
