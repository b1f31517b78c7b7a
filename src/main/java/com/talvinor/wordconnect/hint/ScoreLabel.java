/*
 * Draws a score as text at a position set by setScore. Scores under 50 are shown in red, and
 * higher scores in a fixed colour.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.AssetLoader;

public class ScoreLabel extends Actor {
    private BitmapFont font;
    private String text;
    private float y;
    /**
     * The colour draw applies to the font. setScore replaces it on every call.
     */
    Color color;

    public ScoreLabel(AssetLoader assetLoader, float y) {
        this.color = Color.valueOf("64dcfcff");
        this.font = assetLoader.getFont("multicolore-32");
        this.y = y;
    }
    public void setScore(int score) {
        // For example, a score of 49 gives text "49" in red, and 50 gives "50" in the default
        // colour.
        this.text = "" + score;
        this.color = Color.valueOf("64dcfcff");

        if (score < 50) {
            this.font.setColor(Color.RED);
            this.color = Color.RED;
        }

        // x is fixed at 500 and y is 60 above the value given to the constructor. Nothing is drawn
        // until this first runs, because text starts null.
        setPosition(500, y+60);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.font.setColor(this.color);
        if (this.text != null && !this.text.isEmpty()) {
            this.font.draw(batch, this.text, getX() , getY());
        }
    }
}
