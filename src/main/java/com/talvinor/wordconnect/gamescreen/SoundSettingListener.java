/*
 * Applies settings-dialog toggles. Music updates its flag and the music playback, and Sound
 * updates only its flag. Every toggle then saves both flags.
 */
package com.talvinor.wordconnect.gamescreen;

import com.talvinor.wordconnect.layout.SoundPlayer;

class SoundSettingListener implements ToggleListener {
    final GameScreenBase screen;

    SoundSettingListener(GameScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void onToggle(AudioType type, boolean enabled) {
        if (type == AudioType.Music) {
            this.screen.musicEnabled = enabled;
            // Music takes effect at once, while the sound flag is only read by later effect calls.
            SoundPlayer.setMusicEnabled(this.screen.assets, this.screen.musicEnabled);
        } else if (type == AudioType.Sound) {
            this.screen.soundEnabled = enabled;
        }
        this.screen.prefs.setAudioOptions(this.screen.musicEnabled, this.screen.soundEnabled);
    }
}
