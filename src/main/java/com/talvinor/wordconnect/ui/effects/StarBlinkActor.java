package com.talvinor.wordconnect.ui.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.effect.EffectSet;

/**
 * Looping star twinkle: it restarts whenever it completes, so it runs until removed from outside.
 */
public class StarBlinkActor extends Actor {
   private EffectSet confetti = new EffectSet();

   public StarBlinkActor(float x, float y) {
      this.confetti.setTimeScale(GameConfig.scaleStep);
      this.confetti.load(Gdx.files.internal("effect/star-blink"), Gdx.files.internal("effect/image"));
      this.confetti.setPosition(x, y);
      this.confetti.start();
   }

   public void draw(Batch batch, float parentAlpha) {
      this.confetti.update(Gdx.graphics.getDeltaTime());
      this.confetti.draw(batch);

      if (this.confetti.isComplete()) {
         // The restart makes the effect play again immediately, so it never finishes on its own.
         this.confetti.restart();
      }

   }
}
