/*
 * libGDX application that shows a splash stage while assets load, then switches to the level
 * stage. create computes the virtual screen height, seeds first-run save data, counts the level
 * files and queues every asset. Each render frame draws the current stage and advances loading. On
 * the first frame that loading is done, it replaces the splash with LevelScreen, which gets the
 * AdController and becomes the input processor.
 */
package com.talvinor.wordconnect;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.talvinor.wordconnect.layout.SoundPlayer;
import com.talvinor.wordconnect.gamescreen.LevelScreen;
import com.talvinor.wordconnect.screen.splash.SplashScreen;
import com.talvinor.wordconnect.settings.SettingsData;
import com.talvinor.wordconnect.settings.SettingsManager;
import com.talvinor.wordconnect.storage.StageState;
import com.talvinor.wordconnect.storage.StageStore;

public class WordConnectGame extends ApplicationAdapter {

    private final AssetLoader assets = new AssetLoader();
    private Stage stage;
    private boolean assetsLoaded;

    private AdController adController;

    private SettingsManager settingsManager;
    private final int screenWidth;
    private final int screenHeight;


    public WordConnectGame(int screenWidth, int screenHeight, AdController adController) {
        this.adController = adController;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Width is fixed at 720 virtual units and height follows the aspect ratio. Example: 1080x2340
     * gives 720 × 2340 / 1080 = 1560 and an offset of 280. 1200x1920 gives 1152, which is raised
     * to 1280, while the offset is computed from the unclamped value and becomes -128.
     */
    private void updateScreenMetrics() {
        double screenRatio = (double) screenWidth / (double) screenHeight;
        int scaledHeight = GameConfig.screenHeight = (int) (720.0 / screenRatio);
        if (GameConfig.screenHeight < 1280) //no shrinking
            GameConfig.screenHeight = 1280;
        GameConfig.screenOffset = scaledHeight - 1280;
    }

    private void disposeStage() {
        if (stage != null) {
            stage.dispose();
        }
    }

    private void loadLevels() {
        StageStore stageStore = new StageStore();
        // On first run it saves level 1 with score 200 and turns all settings on. This needs
        // settingsManager, so create must build it first.
        if (stageStore.isSaveEmpty()) {
            StageState state = new StageState();
            state.level = 1;
            state.score = 200;
            stageStore.save(state);

            SettingsData settingsData = new SettingsData();
            settingsData.soundEnabled = true;
            settingsData.musicEnabled = true;
            settingsData.tutorialSeen = true;
            settingsData.bonusShown = true;
            settingsData.rateShown = true;
            settingsManager.save(settingsData);
        }

        FileHandle handle = Gdx.files.internal("level");
        // The entry count of the internal "level" folder minus 2 replaces the default of 300.
        GameConfig.levelCount = handle.list().length - 2;
        Gdx.app.log("level", "Total level: " + GameConfig.levelCount);
    }

    /**
     * Needs finished assets, so it runs only once loading completes.
     */
    private void finishAssetLoading() {
        SoundPlayer.setMusicEnabled(assets, settingsManager.isSoundEnabled());
    }

    @Override
    public void create() {
        // Catching BACK stops Android's default back handling from closing the app.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        settingsManager = new SettingsManager();
        updateScreenMetrics();
        loadLevels();

        // The splash is built before loadAll queues anything, so it can only use assets that are
        // ready when it asks for them.
        stage = new SplashScreen(assets);
        assets.loadAll();
    }

    @Override
    public void dispose() {
        assets.dispose();
        stage.dispose();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // update runs every frame, even after loading finishes. The assetsLoaded flag makes the
        // switch happen exactly once.
        if (assets.update() && !assetsLoaded) {
            finishAssetLoading();
            assetsLoaded = true;
            Gdx.app.log("asset_info", "Asset loading completed.");
            // The splash stage is disposed before the field is replaced, so it is not leaked.
            disposeStage();
            stage = new LevelScreen(assets, adController);
            Gdx.input.setInputProcessor(stage);
        }
    }
}
