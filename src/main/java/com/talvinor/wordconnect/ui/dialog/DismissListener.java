/*
 * Removes the settings dialog from its parent group when clicked; it calls no callback and changes
 * no setting.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final SettingsDialog owner;

    DismissListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.remove();
    }
}
