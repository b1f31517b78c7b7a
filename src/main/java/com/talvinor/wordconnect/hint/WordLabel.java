/*
 * Draws a line of text in white at a fixed position set by setText. It draws nothing while the
 * text is null or empty.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.AssetLoader;

public class WordLabel extends Actor {
    private BitmapFont font;
    private String text;
    private float y;

    public WordLabel(AssetLoader assetLoader, float y) {
        this.font = assetLoader.getFont("multicolore-32");
        this.y = y;
    }
    public void setText(String text) {
        this.text = text;
        // x is fixed at 80 and y is 60 above the constructor's value, so the actor is only placed
        // once text is first set.
        setPosition(80, y+60);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The shared font is set to white every frame, which overrides any colour another user
        // left on it.
        this.font.setColor(Color.valueOf("ffffffff"));
        if (this.text != null && !this.text.isEmpty()) {
            this.font.draw(batch, this.text, getX() , getY());
        }
    }
}
