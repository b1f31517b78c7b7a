/*
 * One-shot blue particle burst. The effect is loaded and started when the actor is made, and is
 * advanced by the frame time inside draw. Once it finishes, the actor removes itself from its
 * parent and frees the effect.
 */
package com.talvinor.wordconnect.ui.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BlueParticleActor extends Actor {
   private ParticleEffect effect = new ParticleEffect();

   public BlueParticleActor(float px, float py) {
      effect.load(Gdx.files.internal("effect/particle-blue"), Gdx.files.internal("effect/image"));
      effect.setPosition(px, py);
      effect.start();
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      effect.update(Gdx.graphics.getDeltaTime());
      effect.draw(batch);

      if (effect.isComplete()) {
         this.remove();
         effect.dispose();
      }
   }
}
