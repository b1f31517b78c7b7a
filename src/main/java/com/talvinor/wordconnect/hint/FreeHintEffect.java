/*
 * Plays a particle effect loaded from internal files and moves it with this actor. Each draw
 * advances the simulation by the frame's delta time and then renders it through the stage's batch.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FreeHintEffect extends Actor {
    private ParticleEffect particles;

    public FreeHintEffect(TextureAtlas atlas){
        particles = new ParticleEffect();
        particles.load(Gdx.files.internal("effect/freehint/free-hint-particle-1"), Gdx.files.internal("effect/freehint/"));
        particles.setPosition(50, 100);
        particles.start();
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        // The update runs before the move to the actor's position, so particles emitted in that
        // step use the previous position, which is (50, 100) on the first frame after construction
        // or reset. Time advances only while the actor is drawn.
        particles.update(Gdx.graphics.getDeltaTime());
        particles.setPosition(getX(), getY());
        particles.draw(batch);
        particles.isComplete();
    }

    public void reset(){
        particles.reset(); // restart
        // This position holds only until the next draw, which replaces it with getX and getY.
        particles.setPosition(50, 100);
    }
}
