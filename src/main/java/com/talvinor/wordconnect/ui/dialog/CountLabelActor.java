/*
 * Draws the level-complete dialog's message in white, centred over the dialog background and 290
 * units above the background's bottom edge.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.layout.TileUtils;

class CountLabelActor extends Actor {
    final LevelCompleteDialog owner;

    CountLabelActor(LevelCompleteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The message stays null until LevelCompleteDialog.setMessage is called, so nothing is
        // drawn before then.
        if (owner.message == null || owner.message.isEmpty()) {
            return;
        }
        owner.font.setColor(Color.WHITE);
        // For example, a 600-wide background and a 100-wide text give x = 250.
        float x = (owner.background.getWidth() - TileUtils.textWidth(owner.font, owner.message)) / 2;
        owner.font.draw(batch, owner.message, x, owner.background.getY() + 290);
    }
}
