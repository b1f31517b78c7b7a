/*
 * A libGDX particle emitter, read from a BufferedReader, whose updates can run on a fixed step
 * instead of the frame delta, with shortcuts that scale size, motion or both.
 */
package com.talvinor.wordconnect.effect;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * libGDX's ParticleEmitter with the time step, size and motion scaling that EffectSet sets.
 */
public class EffectEmitter extends ParticleEmitter {
    /**
     * A fixed step in seconds for every update; 0 keeps the frame's own delta.
     */
    private float timeScale;

    public EffectEmitter(BufferedReader reader) throws IOException {
        super(reader);
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    @Override
    public void update(float delta) {
        // Any timeScale above 0 replaces the delta: at 0.02 every update advances 0.02 s whether
        // the frame took 0.016 or 0.05, while 0 or a negative value passes the delta through.
        super.update(timeScale > 0 ? timeScale : delta);
    }

    /**
     * The two-argument form scales only particle size, the one-argument form only motion, and
     * setScale applies one factor to both.
     */
    public void scaleBy(float scaleX, float scaleY) {
        scaleSize(scaleX, scaleY);
    }

    public void scaleBy(float scale) {
        scaleMotion(scale);
    }

    public void setScale(float scale) {
        scaleSize(scale);
        scaleMotion(scale);
    }
}
