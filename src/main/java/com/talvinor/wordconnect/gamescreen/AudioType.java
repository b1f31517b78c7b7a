/*
 * Audio channels a settings toggle can target; with None, SoundSettingListener only re-saves both
 * flags.
 */
package com.talvinor.wordconnect.gamescreen;

public enum AudioType {
    None,
    Sound,
    Music
}
