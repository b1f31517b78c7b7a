/*
 * Timer task that tells the controller's view the level is complete when it fires; revealHint
 * schedules it after a delay.
 */
package com.talvinor.wordconnect.stage;

import com.badlogic.gdx.utils.Timer;

class CompletionTask extends Timer.Task {
    final StageController controller;

    CompletionTask(StageController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.view.onLevelComplete();
    }
}
