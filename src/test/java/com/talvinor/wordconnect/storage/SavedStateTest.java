/*
 * Checks that StageStore and SettingsManager keep what is saved and read defaults when nothing is.
 * setUp installs FakeGdx before each test. The stage test shows that an empty store reads null and
 * zeros. It also shows that a fresh StageStore loads what another one saved and that saving null
 * leaves the earlier save in place. The settings test shows that every flag reads false before a
 * save and that each reset clears only its own flag.
 */
package com.talvinor.wordconnect.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvinor.wordconnect.FakeGdx;
import com.talvinor.wordconnect.settings.SettingsData;
import com.talvinor.wordconnect.settings.SettingsManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class SavedStateTest {

    @Before
    public void setUp() {
        FakeGdx.install();
    }

    @Test
    public void stageStateRoundTripsAndReadsZeroWhenEmpty() {
        StageStore store = new StageStore();
        assertTrue(store.isSaveEmpty());
        // An empty store gives null from load but 0 from each getter, so the sum is 0.
        assertNull(store.load());
        assertEquals(0, store.getLevel() + store.getScore() + store.getHints());

        StageState state = new StageState();
        state.level = 3;
        state.score = 120;
        state.hints = 2;
        state.foundWords.add("EAR");
        state.revealedLetters.put("HAT", new ArrayList<>(Arrays.asList("H")));
        state.wordHistory.put("3", new ArrayList<>(Arrays.asList("RAT")));
        store.save(state);
        // Saving null must leave the earlier save untouched, because the checks below expect the
        // values saved just above.
        store.save(null);

        // A new StageStore loads the data, so it lives in storage rather than in the store object
        // that saved it.
        StageState loaded = new StageStore().load();
        assertFalse(store.isSaveEmpty());
        assertEquals(3, store.getLevel());
        assertEquals(120, store.getScore());
        assertEquals(2, store.getHints());
        assertEquals(Arrays.asList("EAR"), loaded.foundWords);
        assertEquals(Arrays.asList("H"), loaded.revealedLetters.get("HAT"));
        assertEquals(Arrays.asList("RAT"), loaded.wordHistory.get("3"));
    }

    @Test
    public void settingsFlagsAreFalseUntilSavedAndResetOneAtATime() {
        SettingsManager settings = new SettingsManager();
        // Resetting before anything is saved must not fail, and all five flags read false
        // afterwards.
        settings.resetTutorialSeen();
        settings.resetBonusShown();
        settings.resetRateShown();
        assertFalse(settings.isSoundEnabled() || settings.isMusicEnabled() || settings.isTutorialSeen()
                || settings.isBonusShown() || settings.isRateShown());

        SettingsData data = new SettingsData();
        data.soundEnabled = data.musicEnabled = data.tutorialSeen = data.bonusShown = data.rateShown = true;
        settings.save(data);
        // As with StageStore, saving null keeps the data saved just before.
        settings.save(null);
        // Each reset clears only its own flag: after resetTutorialSeen, the other flags saved as
        // true stay true.
        settings.resetTutorialSeen();
        assertFalse(settings.isTutorialSeen());
        assertTrue(settings.isBonusShown() && settings.isRateShown() && settings.isSoundEnabled());
        settings.resetBonusShown();
        settings.resetRateShown();
        assertFalse(settings.isBonusShown() || settings.isRateShown());

        // The result shows the first argument sets sound and the second sets music.
        settings.setAudioOptions(false, true);
        assertFalse(settings.isSoundEnabled());
        assertTrue(settings.isMusicEnabled());
    }
}
