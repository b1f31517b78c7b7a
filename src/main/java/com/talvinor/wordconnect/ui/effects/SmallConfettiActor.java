/*
 * Small confetti effect at a given point, set up the same way as the large confetti: time scale
 * from GameConfig.scaleStep, then load, position and start.
 */
package com.talvinor.wordconnect.ui.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.effect.EffectSet;

public class SmallConfettiActor extends Actor {
    private EffectSet confetti = new EffectSet();

    public SmallConfettiActor(float x, float y) {
        confetti.setTimeScale(GameConfig.scaleStep);
        confetti.load(Gdx.files.internal("effect/confetti-small"), Gdx.files.internal("effect/image/confetti"));
        confetti.setPosition(x, y);
        confetti.start();
    }

    public void draw(Batch batch, float parentAlpha) {
        // The effect advances only inside draw, by the frame's delta time.
        confetti.update(Gdx.graphics.getDeltaTime());
        confetti.draw(batch);

        confetti.isComplete();
    }
}
