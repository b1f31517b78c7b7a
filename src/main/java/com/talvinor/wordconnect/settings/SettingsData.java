/*
 * Plain holder of the settings flags that SettingsStore serializes to JSON.
 */
package com.talvinor.wordconnect.settings;

public class SettingsData {
    public boolean musicEnabled;
    public boolean soundEnabled;
    public boolean tutorialSeen;
    public boolean bonusShown;
    public boolean rateShown;
}
