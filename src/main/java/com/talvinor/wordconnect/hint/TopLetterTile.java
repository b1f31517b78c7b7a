/*
 * Builds a named top letter tile from a background actor and a letter actor drawn at the given
 * size. The letter takes the background's position and is added second, so it draws on top.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class TopLetterTile extends Group {

    public TopLetterTile(TextureAtlas atlas, String letter, float width,float height) {
        // The group takes the letter as its name, so name lookups such as Group.findActor can
        // locate the tile by its letter.
        setName(letter);
        // -------- BG --------
        Sprite bgSprite = atlas.createSprite("letter_top_bg");
        Actor bgActor = new TopLetterBgActor(this,bgSprite, width, height);
        // Bounds use the atlas size of the sprite, not width and height, so hit areas follow the
        // sprite while drawing follows the given size.
        bgActor.setBounds(bgSprite.getX(), bgSprite.getY(), bgSprite.getWidth(), bgSprite.getHeight());
        // -------- LETTER --------
        Sprite letterSprite = atlas.createSprite(letter);
        // letter must name an atlas region; createSprite returns null otherwise and the following
        // setBounds call throws.
        Actor letterActor = new TopLetterActor(this,letterSprite, width, height);
        letterActor.setBounds(letterSprite.getX(), letterSprite.getY(), letterSprite.getWidth(), letterSprite.getHeight());
        letterActor.setPosition(bgActor.getX(), bgActor.getY());
        addActor(bgActor);
        addActor(letterActor);
    }
}
