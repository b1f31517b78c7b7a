/*
 * Builds the watch-ad button as a group sized to the watch-add sprite, showing the sprite as an
 * image with a blinking star over it.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvinor.wordconnect.ui.effects.StarBlinkActor;

public class WatchAdButton extends Group {
    private Sprite sprite;

    public WatchAdButton(TextureAtlas atlas) {
        this.sprite = atlas.createSprite("watch-add");
        setBounds(0, 0, this.sprite.getWidth(), this.sprite.getHeight());
        Image image = new Image(new TextureRegionDrawable(this.sprite));
        // The group was just placed at 0,0, so the star sits at 60,65 in the group's own
        // coordinates. It is added after the image, so it draws on top.
        Actor star = new StarBlinkActor(getX() + 60, getY() + 65);
        addActor(image);
        addActor(star);
    }

    /**
     * Only passes the call on to the base actor.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }
}
