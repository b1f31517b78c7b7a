/*
 * Runs the quit dialog's callback when the Yes button is clicked, if one has been set. It never
 * removes the dialog itself.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class YesListener extends ClickListener {
    final QuitDialog owner;

    YesListener(QuitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }
}
