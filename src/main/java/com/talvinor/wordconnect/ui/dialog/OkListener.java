/*
 * Runs the level-complete dialog's callback when its Next button, used beside the reward button
 * when an ad is loaded, is clicked. It does nothing if no callback is set.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OkListener extends ClickListener {
    final LevelCompleteDialog owner;

    OkListener(LevelCompleteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }
}
