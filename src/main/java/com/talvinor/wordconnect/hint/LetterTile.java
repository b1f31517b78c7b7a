/*
 * Wraps one tile actor in a group. The actor draws the letter_transparent_bg sprite at the
 * requested width and height.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class LetterTile extends Group {
    public LetterTile(TextureAtlas atlas , float width, float height) {
        Sprite sprite = atlas.createSprite("letter_transparent_bg");
        Actor actor = new LetterTileActor(this, sprite, width, height);
        // The bounds use the region's pixel size, while drawing uses width and height. Hit-testing
        // and layout therefore follow the region size, not the drawn size.
        actor.setBounds(sprite.getX(), sprite.getY(), sprite.getRegionWidth(), sprite.getRegionHeight());
        addActor(actor);
    }
}
