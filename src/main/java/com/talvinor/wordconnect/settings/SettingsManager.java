/*
 * Reads and writes player settings one flag at a time through a SettingsStore. Each getter loads
 * the whole record anew, and each setter loads it, changes one or two flags and saves it, so
 * nothing is cached here and every call reaches preferences storage. Getters return false when
 * load gives null; with the shown SettingsStore, an empty entry gives a new record with all flags
 * false.
 */
package com.talvinor.wordconnect.settings;

public class SettingsManager {

    private SettingsStore store = new SettingsStore();

    public void resetRateShown() {
        SettingsData d = store.load();
        d.rateShown = false;
        save(d);
    }

    public void save(SettingsData data) {
        if (data == null) return;
        store.save(data);
    }

    public void setAudioOptions(boolean sound, boolean music) {
        SettingsData d=store.load();
        d.soundEnabled=sound;
        d.musicEnabled=music;
        store.save(d);
    }

    public void resetTutorialSeen() {
        SettingsData d = store.load();
        d.tutorialSeen = false;
        save(d);
    }

    public void resetBonusShown() {
        SettingsData d = store.load();
        d.bonusShown = false;
        save(d);
    }

    public boolean isSoundEnabled() {
        SettingsData d = store.load();
        return d != null && d.soundEnabled;
    }

    public boolean isMusicEnabled() {
        SettingsData d = store.load();
        return d != null && d.musicEnabled;
    }

    public boolean isRateShown() {
        SettingsData d = store.load();
        return d != null && d.rateShown;
    }

    public boolean isTutorialSeen() {
        SettingsData d = store.load();
        return d != null && d.tutorialSeen;
    }

    public boolean isBonusShown() {
        SettingsData d = store.load();
        return d != null && d.bonusShown;
    }
}
