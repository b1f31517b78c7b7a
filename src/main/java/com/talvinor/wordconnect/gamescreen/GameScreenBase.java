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

/**
 * Shared game-screen stage. It builds the board and widgets and holds the panels, dialogs and
 * saved level state that the listeners in this package act on.
 */
abstract class GameScreenBase extends GameStage {
    int score;
    boolean musicEnabled;
    boolean soundEnabled;
    TitleBanner wordPanel;
    SwipePathActor pathLine;
    WordBox board;
    WordLabel levelLabel;
    ScoreLabel comboPopup;
    ProgressBar progressBar;
    ExtraWordActor pauseButton;
    WatchAdButton menuButton;
    HintButton nextButton;
    Button settingsButton;
    HintDialog2 shopPanel;
    HintDialog hintPanel;
    QuitDialog rateDialog;
    SettingsDialog soundDialog;
    ResultDialog diamondDialog;
    private SmallConfettiActor sparkleEffect;
    private LargeConfettiActor starEffect;
    SettingsManager prefs = new SettingsManager();
    final AssetLoader game;
    AdController stateManager;
    StageStore gameData;
    StageState levelData;
    BoardPanel backgroundGroup;
    CoinIcon coinIcon;
    final FreeHintEffect dragTarget;
    HandActor cursor;

    GameScreenBase(AssetLoader game, AdController stateManager) {
        this.game = game;
        this.stateManager = stateManager;
        // The level state is loaded before any widget is built, because the level label reads
        // levelData.level.
        gameData = new StageStore();
        levelData = gameData.load();
        loadSettings();
        // The background is added first so it draws under every later actor. Its panel Y values
        // place the buttons and labels.
        backgroundGroup = new BoardPanel(game.getTextureAtlas("background"));
        addActor(backgroundGroup);
        createPauseButton();
        createMenuButton();
        createProgressBar();
        createLevelLabel();
        coinIcon = new CoinIcon(game.getTextureAtlas("atlas-2"));
        dragTarget = new FreeHintEffect(game.getTextureAtlas("atlas-2"));
        dragTarget.setSize(50, 50);
        cursor = new HandActor(game.getTextureAtlas("background"));
        // The tutorial hand only points; touches pass through it to the letters below.
        cursor.setTouchable(Touchable.disabled);
        createBoard();
        createWordPanel();
    }

    /**
     * The new score is the stored score plus points, not this field plus points. It is shown and
     * saved at once. Example: stored 120 plus 50 gives 170.
     */
    final void addScore(int points) {
        score = gameData.getScore() + points;
        comboPopup.setScore(score);
        levelData.score = score;
        gameData.save(levelData);
    }

    private void createMenuButton() {
        menuButton = new WatchAdButton(game.getTextureAtlas("atlas-3"));
        // Puts the button's right edge at x 720. A button 100 wide gets x = 620.
        float menuX = 720 - menuButton.getWidth();
        menuButton.setPosition(menuX, backgroundGroup.getTopBgY() - 170);
        addActor(menuButton);
        menuButton.addListener(new MenuListener(this));
        // The button is shown only if an ad was loaded when the screen was built.
        menuButton.setVisible(stateManager.isAdLoaded());
    }

    private void createLevelLabel() {
        levelLabel = new WordLabel(game, backgroundGroup.getTopPanelY());
        levelLabel.setText("LEVEL " + levelData.level);
        addActor(levelLabel);
    }

    private void createProgressBar() {
        progressBar = new ProgressBar(game.getTextureAtlas("atlas-2"));
        addActor(progressBar);
    }

    private void createWordPanel() {
        wordPanel = new TitleBanner(game.getTextureAtlas("atlas-3"));
        addActor(wordPanel);
    }

    /**
     * Hiding the button and showing the ad always happen together.
     */
    final void hideMenuButton() {
        menuButton.setVisible(false);
        stateManager.showAd();
    }

    void showCombo(int combo) {
        comboPopup = new ScoreLabel(game, backgroundGroup.getTopPanelY());
        comboPopup.setScore(combo);
        addActor(comboPopup);
    }

    /**
     * Any earlier path actor is removed, so only one path is on the stage.
     */
    void setPath(List<Vector2> list) {
        if (this.pathLine != null) {
            this.pathLine.remove();
        }
        this.pathLine = new SwipePathActor(list);
        addActor(this.pathLine);
    }

    /**
     * The coin starts at (336, 520), drops to (330, 500) in 0.2 s, then flies for 1.2 s to x 435.
     * The score changes only when ScoreRunnable runs at the end.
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

    void createBoard() {
        board = new WordBox(game);
        addActor(board);
    }

    void showSparkleEffect(int points) {
        sparkleEffect = new SmallConfettiActor(points, TileUtils.freeHeight(10, 0));
        addActor(sparkleEffect);
    }

    void createPauseButton() {
        pauseButton = new ExtraWordActor(game.getTextureAtlas("atlas-3"));
        pauseButton.setPosition(0, backgroundGroup.getTopBgY() - 170);
        addActor(pauseButton);
        pauseButton.addListener(new PauseListener(this));
    }

    void showStarEffect(int points) {
        starEffect = new LargeConfettiActor(points, TileUtils.freeHeight(10, 0));
        addActor(starEffect);
    }

    @Override
    public void dispose() {

    }

    void createSettingsButton() {
        Button settingsButton = new Button(game.getSkin("setting-button"), "default");
        settingsButton.setPosition(20, backgroundGroup.getTopPanelY() + 25);
        addActor(settingsButton);
        settingsButton.addListener(new ClickActionListener(this));
    }

    /**
     * Does nothing unless the panel is on a stage. Only then is the rate-shown flag reset.
     */
    void hideHintPanel() {
        if (this.hintPanel != null && this.hintPanel.getStage() != null) {
            this.hintPanel.remove();
            prefs.resetRateShown();
        }
    }

    /**
     * Does nothing unless the shop panel is on a stage. Only then is the bonus-shown flag reset.
     */
    void hideShopPanel() {
        if (this.shopPanel != null && this.shopPanel.getStage() != null) {
            shopPanel.remove();
            prefs.resetBonusShown();
        }
    }

    void loadSettings() {
        musicEnabled = prefs.isSoundEnabled();
        soundEnabled = prefs.isMusicEnabled();
    }

    void removeEffects() {
        starEffect.remove();
        sparkleEffect.remove();
    }

    /**
     * Returns early while a hint panel is showing, so at most one is on the stage.
     */
    void showHintPanel() {
        if (hintPanel != null && hintPanel.getStage() != null) {
            return;
        }
        hintPanel = new HintDialog(game, menuButton);
        addActor(hintPanel);
        hintPanel.getCancelButton().addListener(new HintListener(this));
    }

    void showTutorial() {
        GameEndDialog dialog = new GameEndDialog(game);
        addActor(dialog);
    }

    void showDiamondDialog() {
        SoundPlayer.playPopup(game, this.soundEnabled);
        diamondDialog = new ResultDialog(game);
        // The points shown now are the same ones DiamondCallback later awards.
        int points = gameData.getHints();
        diamondDialog.setScore("" + points);
        addActor(diamondDialog);
        diamondDialog.setCallback(new DiamondCallback(this, points));
    }

    /**
     * Returns early while a shop panel is showing, so at most one is on the stage.
     */
    void showShop() {
        if (this.shopPanel != null && this.shopPanel.getStage() != null) {
            return;
        }
        this.shopPanel = new HintDialog2(game);
        // nextButton goes into the panel. ShopListener and ShopButtonListener put it back when the
        // panel closes.
        shopPanel.addActorWithHand(nextButton);
        addActor(this.shopPanel);
        shopPanel.getCloseButton().addListener(new ShopListener(this));
    }

    void showRateDialog() {
        SoundPlayer.playPopup(game, soundEnabled);
        rateDialog = new QuitDialog(game);
        rateDialog.setCallback(new RateCallback(this));
        addActor(rateDialog);
    }

    void showSoundDialog() {
        SoundPlayer.playPopup(game, soundEnabled);
        soundDialog = new SettingsDialog(game);
        addActor(soundDialog);
        soundDialog.setCallback(new SoundSettingListener(this));
    }
}
