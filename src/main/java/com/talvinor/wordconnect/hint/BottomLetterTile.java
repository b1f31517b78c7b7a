/*
 * Builds a letter tile as a group of two actors, a background and a letter, both drawn at the
 * given width and height. The letter is moved to the background's position and added second, so it
 * draws over the background.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class BottomLetterTile extends Group {

    public BottomLetterTile(TextureAtlas atlas, String letter, float width, float height) {

        // -------- BG --------
        Sprite bgSprite = atlas.createSprite("letter_bottom_bg");
        Actor bgActor = new BottomLetterBgActor(this,bgSprite, width, height);
        // Bounds use the sprite's own size, not width and height, so hit testing and layout see
        // the atlas size while drawing uses the given size.
        bgActor.setBounds(bgSprite.getX(), bgSprite.getY(), bgSprite.getWidth(), bgSprite.getHeight());
        // -------- LETTER --------
        Sprite letterSprite = atlas.createSprite(letter);
        // letter must name a region in the atlas; createSprite returns null otherwise and the
        // bounds call on the next line throws.
        Actor letterActor = new BottomLetterActor(this,letterSprite, width, height);
        letterActor.setBounds(letterSprite.getX(), letterSprite.getY(), letterSprite.getWidth(), letterSprite.getHeight());
        letterActor.setPosition(bgActor.getX(), bgActor.getY());
        addActor(bgActor);
        addActor(letterActor);
    }
}
