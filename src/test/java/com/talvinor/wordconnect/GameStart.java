/*
 * Launches the Android launcher under Robolectric and checks that the game reaches its level
 * screen and keeps running after that.
 */
package com.talvinor.wordconnect;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.talvinor.wordconnect.gamescreen.LevelScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

/**
 * The start: AndroidLauncher on the stand-in device, running until the level screen is up.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        Device device = Device.start(AndroidLauncher.class);
        // The level screen is recognised by becoming the input processor, and runUntil must report
        // success within a limit of 60.
        assertTrue(device.runUntil(() -> Gdx.input.getInputProcessor() instanceof LevelScreen, 60));
        // Running once more after the screen appears catches failures in its first updates.
        device.run(1);
    }
}
