/*
 * Shows a word over a background sprite picked by its length. setWord stores the word, swaps the
 * background and resizes and centres the group. WordTextActor then reads the word, font and
 * getTextPosition every frame to draw the text. The font is a shared asset, so setFontColor
 * affects anything else drawing with it.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.layout.TileUtils;

public class WordBox extends Group {
    private Actor backgroundActor;
    private TextureAtlas atlas;
    /**
     * This is null when the current word has no matching background, and before any word is set.
     */
    Sprite background;
    BitmapFont font;
    String word;

    public WordBox(AssetLoader assetLoader) {
        this.atlas = assetLoader.getTextureAtlas("atlas-2");
        this.font = assetLoader.getFont("rounded-font");

        this.backgroundActor = new WordBackgroundActor(this);

        WordTextActor wordText = new WordTextActor(this);

        addActor(this.backgroundActor);
        addActor(wordText);
    }

    /**
     * Only lengths 1 to 5 have a sprite. Any other length, including 0, gives an empty name and so
     * no background.
     */
    private String backgroundName(int len) {
        switch (len) {
            case 1: return "word-bg-1";
            case 2: return "word-bg-2";
            case 3: return "word-bg-3";
            case 4: return "word-bg-4";
            case 5: return "word-bg-5";
        }

        return "";
    }

    public Vector2 getBackgroundPosition() {
        if (background == null) {
            return new Vector2();
        }

        // Centres the box on a 720-wide screen: a 300-wide background gives x = 210. y comes from
        // TileUtils.freeHeight(630, 88).
        float x = (720 - background.getWidth()) / 2;

        float y = TileUtils.freeHeight(630, 88);

        return new Vector2(x, y);
    }

    public Vector2 getTextPosition(String word) {
        // For example, a 300-wide background with 120-wide text gives an offset of 90.
        float x = (this.backgroundActor.getWidth() - TileUtils.textWidth(this.font, word)) / 2;

        x = this.backgroundActor.getX() + x;
        // The text is drawn 62 above the background's bottom edge.
        float y = this.backgroundActor.getY() + 62;

        return new Vector2(x, y);
    }

    public void setFontColor(Color color) {
        this.font.setColor(color);
    }

    public void setWord(String word) {
        String backgroundImageName;

        this.word = word;
        backgroundImageName = backgroundName(word.length());
        // Cleared first so that a word with no background makes getBackgroundPosition return the
        // origin, while the background actor and group keep their previous bounds.
        background = null;

        // The background actor takes the sprite's own position and size, and the group takes the
        // same size, so it can be centred with that width.
        if (!backgroundImageName.isEmpty()) {
            background = atlas.createSprite(backgroundImageName);
            this.backgroundActor.setBounds(background.getX(), background.getY(),
                    background.getWidth(), background.getHeight());
            setSize(background.getWidth(), background.getHeight());
            setPosition(getBackgroundPosition().x, getBackgroundPosition().y);
        } else {
            // With no background, the shared font is forced to white.
            setFontColor(Color.WHITE);
        }
    }
}
