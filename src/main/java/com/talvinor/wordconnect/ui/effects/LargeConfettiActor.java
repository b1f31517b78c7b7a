/*
 * One-shot large confetti burst built on EffectSet. Its time scale comes from GameConfig.scaleStep
 * and is set before loading, and the effect starts at the given point. Each draw advances it by
 * the frame time, and when it completes the actor removes itself and disposes the effect.
 */
package com.talvinor.wordconnect.ui.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.effect.EffectSet;

public class LargeConfettiActor extends Actor {
   private EffectSet confetti = new EffectSet();

   public LargeConfettiActor(float x, float y) {
      this.confetti.setTimeScale(GameConfig.scaleStep);
      this.confetti.load(Gdx.files.internal("effect/confetti-large"), Gdx.files.internal("effect/image/confetti"));
      this.confetti.setPosition(x, y);
      this.confetti.start();
   }

   public void draw(Batch batch, float parentAlpha) {
      this.confetti.update(Gdx.graphics.getDeltaTime());
      this.confetti.draw(batch);

      if (this.confetti.isComplete()) {
         this.remove();
         this.confetti.dispose();
      }

   }
}
