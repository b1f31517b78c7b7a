package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvinor.wordconnect.AdController;

/**
 * Reward button handler: asks the ad controller to show an ad. The dialog's callback is not
 * invoked here.
 */
class RewardListener extends ClickListener {
    final LevelCompleteDialog owner;
    final AdController result;

    RewardListener(LevelCompleteDialog owner, AdController result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        result.showAd();
    }
}
