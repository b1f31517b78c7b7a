/*
 * Checks what a first launch leaves behind and how the launcher's lifecycle reaches its rewarded
 * ad object and network receiver. The first test reads back the saved stage state, settings and
 * level 1 data; the second wraps the ad object in a recording proxy and drives pause, resume and
 * close.
 */
package com.talvinor.wordconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.f.c;
import com.talvinor.wordconnect.gamescreen.LevelScreen;
import com.talvinor.wordconnect.level.Level;
import com.talvinor.wordconnect.level.LevelLoader;
import com.talvinor.wordconnect.settings.SettingsManager;
import com.talvinor.wordconnect.storage.StageState;
import com.talvinor.wordconnect.storage.StageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.device.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void theFirstLaunchSavesLevelOneAndOpensItsBoard() {
        Device device = Device.start(AndroidLauncher.class);
        // A fresh install saves level 1 with 200 coins before any play.
        StageState state = new StageStore().load();
        assertEquals(1, state.level);
        assertEquals(200, state.score);
        SettingsManager settings = new SettingsManager();
        // All five settings flags read true on a first launch; later tests watch some of them turn
        // false.
        assertTrue(settings.isSoundEnabled() && settings.isMusicEnabled() && settings.isTutorialSeen()
                && settings.isBonusShown() && settings.isRateShown());
        assertEquals(3, GameConfig.levelCount);

        // Level 1 is read from the level loader directly, independent of the screen.
        Level level = new LevelLoader().load(1);
        assertEquals("MAT", level.mainWord);
        assertEquals(Arrays.asList("AM", "MAT"), level.words);
        assertEquals(Arrays.asList("AT"), level.extraWords);
        assertEquals(70, level.width, 0);
        // The height is 1.024 times the width: 70 × 1.024 = 71.68, checked to within 0.001.
        assertEquals(70 * 1.024f, level.height, 0.001f);
        assertEquals(6, level.horizontalGap, 0);
        assertEquals(10, level.verticalGap, 0);

        // The board counts as open once LevelScreen has become the input processor.
        assertTrue(device.runUntil(() -> Gdx.input.getInputProcessor() instanceof LevelScreen, 60));
    }

    @Test
    public void pauseResumeAndCloseReachTheAdObject() {
        Device device = Device.start(AndroidLauncher.class);
        AndroidLauncher launcher = (AndroidLauncher) device.activity;
        List<String> calls = new ArrayList<>();
        // The original object is kept so that every recorded call can still be forwarded to it.
        c ad = launcher.rewardedAd;
        launcher.rewardedAd = (c) Proxy.newProxyInstance(c.class.getClassLoader(), new Class<?>[]{c.class},
                (proxy, method, args) -> {
                    // Each call is recorded as its method name plus the simple class name of its
                    // first argument, so c(launcher) records "cAndroidLauncher" and a call without
                    // arguments records the bare name.
                    calls.add(method.getName() + (args == null ? "" : args[0].getClass().getSimpleName()));
                    return method.invoke(ad, args);
                });
        // The connectivity receiver has been registered by start-up, before any lifecycle step.
        assertTrue(hasConnectivityReceiver());

        device.pause();
        // Pausing must make exactly one call on the ad object.
        assertEquals(Arrays.asList("cAndroidLauncher"), calls);
        calls.clear();
        device.resume();
        // Only the first call after resume is checked, so resume may make further calls.
        assertEquals("aAndroidLauncher", calls.get(0));
        calls.clear();
        device.close();
        // Closing makes two calls in this order, and the receiver is gone afterwards.
        assertEquals(Arrays.asList("cAndroidLauncher", "bAndroidLauncher"), calls);
        assertFalse(hasConnectivityReceiver());
    }

    private static boolean hasConnectivityReceiver() {
        // Searches Robolectric's list of registered receivers for an instance of the launcher's
        // ConnectivityReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AndroidLauncher.ConnectivityReceiver);
    }
}
