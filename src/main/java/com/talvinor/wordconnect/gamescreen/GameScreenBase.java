/*
 * Shared base for the game stage. The constructor loads saved level state and settings, then
 * builds the background board and the top widgets, which take their positions from boardPanel's
 * coordinates. Helper methods open dialogs and panels, and each one wires a listener or callback
 * class from this package that calls back into the screen. Score changes run through
 * animateScoreTo, whose last action runs ScoreRunnable and so addScore, which saves levelData
 * through stageStore. The panel show and hide methods check getStage(), so repeated calls neither
 * add a second copy nor remove one twice.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvinor.wordconnect.AdController;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.layout.SoundPlayer;
import com.talvinor.wordconnect.layout.TileUtils;
import com.talvinor.wordconnect.settings.SettingsManager;
import com.talvinor.wordconnect.storage.StageState;
import com.talvinor.wordconnect.storage.StageStore;
import com.talvinor.wordconnect.ui.GameStage;
import com.talvinor.wordconnect.ui.gamescreen.hint.CoinIcon;
import com.talvinor.wordconnect.hint.ExtraWordActor;
import com.talvinor.wordconnect.hint.FreeHintEffect;
import com.talvinor.wordconnect.hint.HandActor;
import com.talvinor.wordconnect.hint.HintButton;
import com.talvinor.wordconnect.hint.HintDialog;
import com.talvinor.wordconnect.hint.HintDialog2;
import com.talvinor.wordconnect.ui.gamescreen.hint.ProgressBar;
import com.talvinor.wordconnect.hint.ScoreLabel;
import com.talvinor.wordconnect.hint.SwipePathActor;
import com.talvinor.wordconnect.hint.TitleBanner;
import com.talvinor.wordconnect.hint.WatchAdButton;
import com.talvinor.wordconnect.hint.WordBox;
import com.talvinor.wordconnect.hint.WordLabel;
import com.talvinor.wordconnect.hint.board.BoardPanel;
import com.talvinor.wordconnect.ui.dialog.GameEndDialog;
import com.talvinor.wordconnect.ui.dialog.QuitDialog;
import com.talvinor.wordconnect.ui.dialog.ResultDialog;
import com.talvinor.wordconnect.ui.dialog.SettingsDialog;
import com.talvinor.wordconnect.ui.effects.LargeConfettiActor;
import com.talvinor.wordconnect.ui.effects.SmallConfettiActor;

import java.util.List;

abstract class GameScreenBase extends GameStage {
    /**
     * Last total shown; addScore rebuilds it from stageStore's saved score plus the increment, not
     * from this field.
     */
    int score;
    /**
     * SoundSettingListener writes this and saves it together with soundEnabled through
     * prefs.setAudioOptions.
     */
    boolean musicEnabled;
    /**
     * Passed to the SoundPlayer calls here and in ScoreRunnable and HintTileRunnable, so effects
     * stay silent when false.
     */
    boolean soundEnabled;
    TitleBanner noticeBanner;
    SwipePathActor pathLine;
    WordBox wordBox;
    WordLabel levelLabel;
    ScoreLabel scoreLabel;
    ProgressBar praiseBanner;
    ExtraWordActor extraWordButton;
    WatchAdButton watchAdButton;
    HintButton hintButton;
    Button shuffleButton;
    /**
     * Null until showStuckPanel first runs; callers test getStage() to tell whether it is
     * currently showing.
     */
    HintDialog2 stuckPanel;
    HintDialog hintPanel;
    QuitDialog quitDialog;
    SettingsDialog settingsDialog;
    ResultDialog extraWordDialog;
    /**
     * Assigned only by the show methods; removeEffects uses both, so each must have been shown
     * before it is called.
     */
    private SmallConfettiActor smallConfetti;
    private LargeConfettiActor largeConfetti;
    SettingsManager prefs = new SettingsManager();
    final AssetLoader assets;
    AdController adController;
    StageStore stageStore;
    /**
     * Mutable snapshot loaded once in the constructor; addScore writes its score and saves it back
     * through stageStore.
     */
    StageState levelData;
    BoardPanel boardPanel;
    CoinIcon coinIcon;
    /**
     * One instance for the screen's lifetime; HintTileRunnable resets it and takes it off the
     * stage after each hint.
     */
    final FreeHintEffect hintEffect;
    HandActor cursor;

    /**
     * Order matters: levelData must be loaded before createLevelLabel reads its level, and
     * boardPanel must exist before the buttons and labels placed from getTopBgY or getTopPanelY.
     */
    GameScreenBase(AssetLoader assets, AdController adController) {
        this.assets = assets;
        this.adController = adController;
        stageStore = new StageStore();
        levelData = stageStore.load();
        loadSettings();
        boardPanel = new BoardPanel(assets.getTextureAtlas("background"));
        addActor(boardPanel);
        createExtraWordButton();
        createWatchAdButton();
        createPraiseBanner();
        createLevelLabel();
        coinIcon = new CoinIcon(assets.getTextureAtlas("atlas-2"));
        hintEffect = new FreeHintEffect(assets.getTextureAtlas("atlas-2"));
        hintEffect.setSize(50, 50);
        cursor = new HandActor(assets.getTextureAtlas("background"));
        // The tutorial hand only points; touches pass through it to the letters below.
        cursor.setTouchable(Touchable.disabled);
        createWordBox();
        createNoticeBanner();
    }

    /**
     * Requires createScoreLabel to have run first. The total comes from the stored score, e.g.
     * stored 120 plus 50 gives 170, which is shown, copied into levelData and saved.
     */
    final void addScore(int points) {
        score = stageStore.getScore() + points;
        scoreLabel.setScore(score);
        levelData.score = score;
        stageStore.save(levelData);
    }

    private void createWatchAdButton() {
        watchAdButton = new WatchAdButton(assets.getTextureAtlas("atlas-3"));
        // Right-aligns the button against x 720, e.g. a 100-wide button sits at x 620, 170 below
        // the top background.
        float buttonX = 720 - watchAdButton.getWidth();
        watchAdButton.setPosition(buttonX, boardPanel.getTopBgY() - 170);
        addActor(watchAdButton);
        watchAdButton.addListener(new MenuListener(this));
        // Visible only if an ad has already loaded when the screen is built.
        watchAdButton.setVisible(adController.isAdLoaded());
    }

    private void createLevelLabel() {
        levelLabel = new WordLabel(assets, boardPanel.getTopPanelY());
        levelLabel.setText("LEVEL " + levelData.level);
        addActor(levelLabel);
    }

    private void createPraiseBanner() {
        praiseBanner = new ProgressBar(assets.getTextureAtlas("atlas-2"));
        addActor(praiseBanner);
    }

    private void createNoticeBanner() {
        noticeBanner = new TitleBanner(assets.getTextureAtlas("atlas-3"));
        addActor(noticeBanner);
    }

    final void watchAd() {
        watchAdButton.setVisible(false);
        adController.showAd();
    }

    void createScoreLabel(int score) {
        scoreLabel = new ScoreLabel(assets, boardPanel.getTopPanelY());
        scoreLabel.setScore(score);
        addActor(scoreLabel);
    }

    /**
     * Replaces any earlier path actor so that only one line is on the stage; the new one is added
     * last and so draws above earlier actors.
     */
    void setPath(List<Vector2> list) {
        if (this.pathLine != null) {
            this.pathLine.remove();
        }
        this.pathLine = new SwipePathActor(list);
        addActor(this.pathLine);
    }

    /**
     * Adds the shared coinIcon and nudges it from (336,520) to (330,500) in 0.2 s. It then flies
     * to x 435 at TileUtils.freeHeight(0, 69) over 1.2 s, and ScoreRunnable removes it and adds
     * the points. Overlapping calls animate the same single icon.
     */
    void animateScoreTo(int points) {
        addActor(coinIcon);
        coinIcon.setPosition(336, 520);
        coinIcon.addAction(Actions.sequence(
                Actions.moveTo(330, 500, 0.2f),
                Actions.moveTo(435, TileUtils.freeHeight(0, 69), 1.2f),
                Actions.run(new ScoreRunnable(this, points))
        ));
    }

    void createWordBox() {
        wordBox = new WordBox(assets);
        addActor(wordBox);
    }

    /**
     * The reference is kept for removeEffects, and each call overwrites it.
     */
    void showSmallConfetti(int points) {
        smallConfetti = new SmallConfettiActor(points, TileUtils.freeHeight(10, 0));
        addActor(smallConfetti);
    }

    void createExtraWordButton() {
        extraWordButton = new ExtraWordActor(assets.getTextureAtlas("atlas-3"));
        extraWordButton.setPosition(0, boardPanel.getTopBgY() - 170);
        addActor(extraWordButton);
        extraWordButton.addListener(new PauseListener(this));
    }

    void showLargeConfetti(int points) {
        largeConfetti = new LargeConfettiActor(points, TileUtils.freeHeight(10, 0));
        addActor(largeConfetti);
    }

    @Override
    public void dispose() {

    }

    /**
     * The button is built fresh on each call and is not stored in a field.
     */
    void createSettingsButton() {
        Button settingsButton = new Button(assets.getSkin("setting-button"), "default");
        settingsButton.setPosition(20, boardPanel.getTopPanelY() + 25);
        addActor(settingsButton);
        settingsButton.addListener(new ClickActionListener(this));
    }

    /**
     * Acts only while the panel is on a stage, removing it and resetting the rate-shown
     * preference, so a second call does nothing.
     */
    void hideHintPanel() {
        if (this.hintPanel != null && this.hintPanel.getStage() != null) {
            this.hintPanel.remove();
            prefs.resetRateShown();
        }
    }

    /**
     * Does nothing unless the stuck panel is on a stage. Only then is the bonus-shown flag reset.
     */
    void hideStuckPanel() {
        if (this.stuckPanel != null && this.stuckPanel.getStage() != null) {
            stuckPanel.remove();
            prefs.resetBonusShown();
        }
    }

    void loadSettings() {
        musicEnabled = prefs.isSoundEnabled();
        soundEnabled = prefs.isMusicEnabled();
    }

    void removeEffects() {
        largeConfetti.remove();
        smallConfetti.remove();
    }

    /**
     * Returns early while the panel is showing. Otherwise a fresh HintDialog is built with
     * watchAdButton, and its cancel button gets HintListener, which closes the panel and re-adds
     * the watch-ad button.
     */
    void showHintPanel() {
        if (hintPanel != null && hintPanel.getStage() != null) {
            return;
        }
        hintPanel = new HintDialog(assets, watchAdButton);
        addActor(hintPanel);
        hintPanel.getCancelButton().addListener(new HintListener(this));
    }

    void showGameEndDialog() {
        GameEndDialog dialog = new GameEndDialog(assets);
        addActor(dialog);
    }

    /**
     * Shows the saved hint count as the dialog's score text, and the same count is fixed into
     * DiamondCallback, so later changes to the stored hints don't change what confirming awards.
     */
    void showExtraWordDialog() {
        SoundPlayer.playPopup(assets, this.soundEnabled);
        extraWordDialog = new ResultDialog(assets);
        int points = stageStore.getHints();
        extraWordDialog.setScore("" + points);
        addActor(extraWordDialog);
        extraWordDialog.setCallback(new DiamondCallback(this, points));
    }

    /**
     * Returns early while a stuck panel is showing, so at most one is on the stage.
     */
    void showStuckPanel() {
        if (this.stuckPanel != null && this.stuckPanel.getStage() != null) {
            return;
        }
        this.stuckPanel = new HintDialog2(assets);
        // hintButton goes into the panel. ShopListener and ShopButtonListener put it back when the
        // panel closes.
        stuckPanel.addActorWithHand(hintButton);
        addActor(this.stuckPanel);
        stuckPanel.getCloseButton().addListener(new ShopListener(this));
    }

    /**
     * Confirming this dialog runs RateCallback, which exits the application.
     */
    void showQuitDialog() {
        SoundPlayer.playPopup(assets, soundEnabled);
        quitDialog = new QuitDialog(assets);
        quitDialog.setCallback(new RateCallback(this));
        addActor(quitDialog);
    }

    /**
     * SoundSettingListener receives each toggle and saves both audio flags.
     */
    void showSettingsDialog() {
        SoundPlayer.playPopup(assets, soundEnabled);
        settingsDialog = new SettingsDialog(assets);
        addActor(settingsDialog);
        settingsDialog.setCallback(new SoundSettingListener(this));
    }
}
