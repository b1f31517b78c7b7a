/*
 * Draws the hand sprite as a scene2d actor and forwards each frame's delta to an optional
 * TimedCallback after the actor's own actions have advanced. It also logs every delta under the
 * tag hand-actor.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.ui.TimedCallback;

public class HandActor extends Actor {
    private TimedCallback listener;
    private final Sprite sprite;

    public HandActor(TextureAtlas atlas) {
        this.sprite = atlas.createSprite("hand");
        // Bounds use the region's pixel size, not any size later set on the sprite.
        setBounds(0, 0, this.sprite.getRegionWidth(), this.sprite.getRegionHeight());
    }

    /**
     * No bounds are set here, so the caller must size this actor before it draws at a visible
     * size.
     */
    public HandActor(HintDialog2 dialog, Sprite sprite) {
        this.sprite = sprite;
    }

    public void setListener(TimedCallback listener) {
        this.listener = listener;
    }

    @Override
    public void act(float delta) {
        // Actions run first, so the callback sees the state after this frame's actions. With no
        // listener set, only the actions and the log run.
        super.act(delta);

        if (this.listener != null) {
            this.listener.onTick(delta);
        }

        Gdx.app.log("hand-actor" , "delta: " + delta);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(this.sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
