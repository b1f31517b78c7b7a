/*
 * Runs the level-complete dialog's callback when its single large Next button, added when no ad is
 * loaded, is clicked. It does nothing if no callback is set.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextListener extends ClickListener {
    final LevelCompleteDialog owner;

    NextListener(LevelCompleteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }
}
