package com.talvinor.wordconnect.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

/**
 * All settings live as one JSON string under a single key in the GameSetting preferences.
 */
public class SettingsStore {

    private Preferences preferences =
            Gdx.app.getPreferences("GameSetting");

    private Json json = new Json();

    public SettingsData load() {
        String payload = preferences.getString("GAME_SETTING", "");
        // A missing or empty entry means nothing was saved yet, and callers get every flag false.
        if (payload.isEmpty()) return new SettingsData();
        return json.fromJson(SettingsData.class, payload);
    }

    public void save(SettingsData data) {
        if (data == null) return;
        String payload = json.toJson(data);
        preferences.putString("GAME_SETTING", payload);
        // Flush writes to storage straight away.
        preferences.flush();
    }
}
