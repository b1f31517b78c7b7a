/*
 * Keeps the whole StageState as one JSON string under a single key in libGDX Preferences, so each
 * save overwrites the last and is flushed at once. load returns null when nothing is stored, and
 * each getter loads and parses the state again, answering 0 for an empty save.
 */
package com.talvinor.wordconnect.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

public class StageStore {
    private Preferences preferences;
    private Json json;

    public StageStore() {
        preferences = Gdx.app.getPreferences("GameStageData");
        json = new Json();
    }

    public void save(StageState stageState) {

        // A null state leaves the stored data unchanged.
        if(stageState == null) return;

        preferences.putString("STORED_DATA", json.toJson(stageState));
        preferences.flush();
    }

    public boolean isSaveEmpty() {
        return preferences.getString("STORED_DATA", "").isEmpty();
    }

    public StageState load() {
        String data = preferences.getString("STORED_DATA", "");
        if (data.isEmpty()) return null;

        return json.fromJson(StageState.class, data);
    }

    public int getLevel() {
        StageState state = load();
        return state != null ? state.level : 0;
    }

    public int getScore() {
        StageState state = load();
        return state != null ? state.score : 0;
    }

    public int getHints() {
        StageState state = load();
        return state != null ? state.hints : 0;
    }
}
