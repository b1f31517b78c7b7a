/*
 * Removes the quit dialog from its parent when the No button is clicked, without running the
 * dialog's callback.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoListener extends ClickListener {
    final QuitDialog owner;

    NoListener(QuitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.remove();
    }
}
