/*
 * Stage whose FitViewport keeps a 720-unit world width and the configured screen height,
 * letterboxing other aspect ratios.
 */
package com.talvinor.wordconnect.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.talvinor.wordconnect.GameConfig;

public class GameStage extends Stage {

    protected GameStage() {
        super(new FitViewport(
                720.0f, GameConfig.screenHeight));
    }
}
