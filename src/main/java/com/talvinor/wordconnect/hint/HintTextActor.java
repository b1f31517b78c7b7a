package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the hint caption of the dialog.
 *
 * <p>The text is placed at a fixed x and 80 units above the anchor's current y, read on every frame.
 */
class HintTextActor extends Actor {
    final HintDialog2 dialog;
    final BitmapFont font;
    final float textX;
    final Actor anchor;

    HintTextActor(HintDialog2 dialog, BitmapFont font, float textX, Actor anchor) {
        this.dialog = dialog;
        this.font = font;
        this.textX = textX;
        this.anchor = anchor;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The colour is set on the font object itself, so it stays in effect for anything drawn
        // later with the same font.
        font.setColor(Color.valueOf("f79b5dff"));
        // This string must match the one measured in HintDialog2, or the caption is no longer
        // centred.
        font.draw(batch, "Use the hint to find clues!", textX, anchor.getY() + 80);
    }
}
