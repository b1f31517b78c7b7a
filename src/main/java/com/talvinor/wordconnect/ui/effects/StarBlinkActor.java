/*
 * Looping star-blink effect, loaded and started at the given point with the GameConfig.scaleStep
 * time scale. Each draw advances it, and it restarts whenever it completes, so it keeps playing
 * until something else removes the actor.
 */
package com.talvinor.wordconnect.ui.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.effect.EffectSet;

public class StarBlinkActor extends Actor {
   private EffectSet effect = new EffectSet();

   public StarBlinkActor(float x, float y) {
      this.effect.setTimeScale(GameConfig.scaleStep);
      this.effect.load(Gdx.files.internal("effect/star-blink"), Gdx.files.internal("effect/image"));
      this.effect.setPosition(x, y);
      this.effect.start();
   }

   public void draw(Batch batch, float parentAlpha) {
      this.effect.update(Gdx.graphics.getDeltaTime());
      this.effect.draw(batch);

      if (this.effect.isComplete()) {
         this.effect.restart();
      }

   }
}
