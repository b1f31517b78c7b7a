/*
 * Handles a click on a result dialog's close button by optionally running the callback, then
 * removing the dialog from its parent group.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvinor.wordconnect.gamescreen.Callback;

class CloseListener extends ClickListener {
    final ResultDialog dialog;
    final Callback callback;

    CloseListener(ResultDialog dialog, Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // ResultDialog.setScore sets the text to "Close" only for a score of "0", so a zero result
        // skips the callback.
        if(!dialog.closeButton.getText().toString().equals("Close")){
            callback.onAction();
        }
        dialog.remove();
    }
}
