/*
 * Asks the AdController to show an ad when the reward button, which the level-complete dialog adds
 * only when an ad is loaded, is clicked. It does not touch the dialog or its callback.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvinor.wordconnect.AdController;

class RewardListener extends ClickListener {
    final LevelCompleteDialog owner;
    final AdController adController;

    RewardListener(LevelCompleteDialog owner, AdController adController) {
        this.owner = owner;
        this.adController = adController;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        adController.showAd();
    }
}
