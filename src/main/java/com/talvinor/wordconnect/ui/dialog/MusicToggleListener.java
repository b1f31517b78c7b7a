/*
 * Reports the music button's toggle to the settings dialog's callback as AudioType.Music with the
 * negated checked state. With no callback set, the click does nothing.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvinor.wordconnect.gamescreen.AudioType;

class MusicToggleListener extends ClickListener {
    final SettingsDialog owner;

    MusicToggleListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(owner.callback == null){
            return;
        }
        owner.callback.onToggle(AudioType.Music, !owner.musicButton.isChecked());
    }
}
