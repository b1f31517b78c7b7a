package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.talvinor.wordconnect.AdController;
import com.talvinor.wordconnect.AdStateListener;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.GameFlags;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.LevelPositions;
import com.talvinor.wordconnect.layout.SoundPlayer;
import com.talvinor.wordconnect.layout.TileUtils;
import com.talvinor.wordconnect.level.Level;
import com.talvinor.wordconnect.level.LevelLoader;
import com.talvinor.wordconnect.stage.GameView;
import com.talvinor.wordconnect.stage.StageController;
import com.talvinor.wordconnect.hint.BottomLetterTile;
import com.talvinor.wordconnect.hint.HintButton;
import com.talvinor.wordconnect.hint.LetterTile;
import com.talvinor.wordconnect.hint.TopLetterTile;
import com.talvinor.wordconnect.ui.dialog.LevelCompleteDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Play screen for one level: the word grid, the letter wheel, StageController results through
 * GameView, and ad events through AdStateListener.
 */
public class LevelScreen extends GameScreenBase implements GameView, AdStateListener {
    List<Vector2> wordPositions;
    List<Vector2> linePoints = new ArrayList<>();
    Map<String, List<TopLetterTile>> foundWordTiles = new LinkedHashMap<>();

    List<Actor> letterActors = new ArrayList<>();
    Level level;
    LevelCompleteDialog rewardPanel;
    StageController selectionHandler;
    private List<TopLetterTile> letterLabels = new ArrayList<>();
    private List<LetterTile> letterBackgrounds = new ArrayList<>();
    private LevelLoader levelLoader = new LevelLoader();

    public LevelScreen(AssetLoader game, AdController adsController) {
        super(game, adsController);
        // Registers for ad callbacks so onRewarded and onConnectionChanged reach this screen.
        adsController.setListener(this);

        selectionHandler = new StageController(this);
        loadLevel(levelData.level);
        score = levelData.score;
        showCombo(score);
        createMenuButton2();
        createSettingsButton();
        createShuffleButton();
        setPath(linePoints);
    }

    /**
     * Board grows, settles, then shrinks while flying to the pause button. That is
     * 0.3+0.1+0.3+0.1+0.4 = 1.2 s before RefreshRunnable runs.
     */
    private void animateBonusPopup() {
        board.setOrigin(Align.center);
        board.addAction(Actions.sequence(
                Actions.scaleTo(1.4f, 1.4f, 0.3f),
                Actions.delay(0.1f),
                Actions.scaleTo(1.0f, 1.0f, 0.3f),
                Actions.delay(0.1f),
                Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f),
                        Actions.moveTo(pauseButton.getX(), pauseButton.getY() + 30, 0.4f)),
                Actions.run(new RefreshRunnable(this))
        ));
    }

    /**
     * Back-key check in this order. Only the diamond and sound dialogs are closed. A visible rate
     * dialog or reward panel stays open but still consumes the key.
     */
    private boolean dismissTopOverlay() {
        if (rateDialog != null && rateDialog.getStage() != null) {
            return true;
        }

        if (diamondDialog != null && diamondDialog.getStage() != null) {
            diamondDialog.remove();
            return true;
        }

        if (soundDialog != null && soundDialog.getStage() != null) {
            soundDialog.remove();
            return true;
        }

        if (rewardPanel != null && rewardPanel.getStage() != null) {
            return true;
        }

        return false;
    }

    /**
     * Clears this level's progress and saves it, so a restart does not restore stale words.
     */
    private void resetProgress() {
        foundWordTiles.clear();
        levelData.foundWords.clear();
        levelData.revealedLetters.clear();
        levelData.wordHistory.clear();
        gameData.save(levelData);
    }

    /**
     * Coins are taken only when at least 50 are held; otherwise nothing changes and nothing is
     * saved.
     */
    final void deductFiftyCoins() {
        if (score >= 50) {
            score -= 50;
            comboPopup.setScore(score);
            levelData.score = score;
            gameData.save(levelData);
        }
    }

    final void resetSelectionOverlay() {
        // With no cursor on stage there is nothing to clear, and the path is left as it is.
        if (cursor.getStage() == null) {
            return;
        }

        cursor.remove();
        linePoints.clear();
        pathLine.setPath(linePoints, LineState.NORMAL);
    }

    final void awardLevelScore() {
        // Runs after the diamond flight, by which time completeLevel has already advanced
        // levelData.level.
        score = score + selectionHandler.getBonusPoints(levelData.level);
        comboPopup.setScore(score);
        levelData.score = score;
        levelData.foundWords.clear();
        gameData.save(levelData);
    }

    final void restartLevel() {
        // Effects are removed before the panel and board so nothing is left over the new level.
        removeEffects();

        rewardPanel.remove();
        clearBoard();
        // levelData.level already points at the next level here.
        loadLevel(levelData.level);
        linePoints.clear();
        setPath(linePoints);
    }

    private void completeLevel() {
        // Progress is cleared and saved before the level number changes.
        resetProgress();
        animateDiamond();

        for (final Actor tile : letterActors) {
            tile.addAction(Actions.sequence(
                    Actions.scaleTo(0f, 0f, 0.5f),
                    Actions.run(new TileBurstRunnable(this, tile))
            ));
        }

        // Saved at once, so the next launch opens the following level even if the reward panel is
        // never reached.
        levelData.level++;
        gameData.save(levelData);

        // A 2 s wait lets the 0.5 s tile shrink and the 0.2+1.2 = 1.4 s diamond flight finish
        // first.
        Timer.schedule(new RoundEndTask(this), 2);
    }

    final void scheduleNextStep() {
        Timer.schedule(new ResetTimerTask(this), 0.2f);
    }

    private void clearBoard() {
        for (Actor actor : letterActors) {
            actor.remove();
        }
        // Labels and backgrounds are index-paired; buildBoard adds one of each per grid cell.
        for (int i = 0; i < letterLabels.size(); i++) {
            letterLabels.get(i).remove();
            letterBackgrounds.get(i).remove();
        }

        letterActors.clear();
        letterBackgrounds.clear();
        letterLabels.clear();
    }

    //region tutorial
    private void playTutorialAnimation() {
        // Tutorial pointer drags from the tile named "A" to the one named "M". If either is
        // absent, its point stays at 0,0.
        Actions.removeActor(cursor);
        // Old actions are cleared so the forever loop below is never doubled.
        cursor.clearActions();

        Vector2 startPos = new Vector2();
        Vector2 endPos = new Vector2();

        for (Actor actor : letterActors) {
            if (actor.getName().equals("A")) {
                startPos.x = actor.getX() + actor.getOriginX();
                startPos.y = actor.getY() + actor.getOriginY();
            } else if (actor.getName().equals("M")) {
                endPos.x = actor.getX() + actor.getOriginX();
                endPos.y = actor.getY() + actor.getOriginY();
            }
        }

        // Equal x values give an infinite slope, handled by the sign branches. Identical points
        // give NaN, which fails both tests and falls to the else branch.
        float slope = (endPos.y - startPos.y) / (endPos.x - startPos.x);

        if (slope < 0) {
            cursor.setOrigin(-4, 17);
            cursor.setRotation(-135.0f);
        } else if (slope > 0) {
            cursor.setOrigin(-45, 25);
            cursor.setRotation(-45.0f);
        } else {
            cursor.setOrigin(-12, 18);
            cursor.setRotation(-90.0f);
        }

        cursor.setPosition(startPos.x, startPos.y);
        addActor(cursor);

        // Each cycle moves 1.5 s, waits 0.5 s, then sends the cursor back to startPos. It repeats
        // until its actions are cleared.
        cursor.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(endPos.x, endPos.y, 1.5f),
                Actions.delay(0.5f),
                Actions.run(new MoveActorRunnable(this, startPos))
        )));

        linePoints.clear();
        // The path starts at the "A" tile; the same startPos object is also used by the loop
        // above.
        linePoints.add(startPos);

        cursor.setListener(new DragUpdater(this));
    }
    //endregion

    void endSelection(InputEvent event, Map<BottomLetterTile, Vector2> callback) {
        resetSelectionOverlay();
        prefs.resetTutorialSeen();
        selectionHandler.recordActorPosition(event, callback);
    }

    void extendSelection(InputEvent event, Map<BottomLetterTile, Vector2> callback, Actor tile) {
        // An empty selection means the drag did not start on a tile, so entering one does nothing.
        if (callback.size() == 0) return;
        tile.setScale(1.1f);

        BottomLetterTile currentTile = (BottomLetterTile) event.getListenerActor();
        BottomLetterTile[] tiles = callback.keySet().toArray(new BottomLetterTile[0]);

        // The selection keeps drag order. Moving back onto the second-to-last tile drops the last
        // one. Example: A, B, C then back onto B leaves A, B.
        if (tiles.length - 2 >= 0 && tiles[tiles.length - 2].equals(currentTile)) {
            callback.remove(tiles[tiles.length - 1]);
            tiles[tiles.length - 1].setScale(1.0f, 1.0f);
        }

        // A tile already in the path is never added twice, so a letter cannot repeat within one
        // word.
        if (!callback.containsKey(currentTile)) {
            callback.put(
                    currentTile,
                    new Vector2(event.getListenerActor().getX() + 45,
                            event.getListenerActor().getY() + 46)
            );
        }

        String result = TileUtils.joinTileNames(callback);
        board.setWord(result);
    }

    /**
     * Positions form one flat list shared by all words in order. It needs at least as many entries
     * as the letters of all words together.
     */
    private void buildBoard(Level level, TextureAtlas atlas) {
        letterBackgrounds.clear();
        letterLabels.clear();

        List<Vector2> positions = LevelPositions.layoutFor(level, backgroundGroup);
        int position = 0;

        for (int i = 0; i < level.words.size(); i++) {
            int wordLen = level.words.get(i).length();
            List<TopLetterTile> tileList = new ArrayList<>();
            for (int j = 0; j < wordLen; j++) {
                Actor letterBox = new LetterTile(atlas, level.width, level.height);
                letterBox.setPosition(positions.get(position).x, positions.get(position).y);
                // Start values for the 1 s fade-in and grow below.
                letterBox.setColor(1, 1, 1, 0);
                letterBox.setScale(0.1f, 0.1f);
                letterBox.setHeight(level.height);
                letterBox.addAction(Actions.parallel(
                        Actions.scaleTo(1, 1, 1, Interpolation.pow3),
                        Actions.fadeIn(1)));
                addActor(letterBox);
                letterBackgrounds.add((LetterTile) letterBox);

                Actor letterTile = new TopLetterTile(atlas, level.words.get(i).charAt(j) + "", level.width, level.height);
                letterTile.setSize(level.width, level.height);
                letterTile.setPosition(positions.get(position).x, positions.get(position).y);
                letterTile.setOrigin(Align.center);
                // Scale 0 hides the letter; it shows only when a found word or hint scales it to
                // 1.
                letterTile.setScale(0);
                tileList.add((TopLetterTile) letterTile);
                letterLabels.add((TopLetterTile) letterTile);
                addActor(letterTile);

                position++;
            }
            // The grid for each word is looked up by the word itself.
            foundWordTiles.put(level.words.get(i), tileList);
        }
    }

    /**
     * Letters and positions are paired by index. Each tile spins to the centre in 0.3 s, waits 0.1
     * s, then moves to its new slot in 0.3 s, 0.7 s in all.
     */
    void shuffleLetters(List<Actor> actors, List<Vector2> positions) {
        resetSelectionOverlay();
        TileUtils.shuffle(positions);
        SoundPlayer.playSound(game, "shuffle", 0.5f, soundEnabled);

        Vector2 center = GeometryUtils.centroid(positions);
        int position = 0;
        for (final Actor actor : actors) {
            actor.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.rotateTo(-360, 0.3f),
                            Actions.moveTo(center.x, center.y, 0.3f)
                    ),
                    Actions.delay(0.1f),
                    Actions.sequence(
                            Actions.moveTo(positions.get(position).x, positions.get(position).y, 0.3f),
                            Actions.run(new ResetRotationRunnable(this, actor))
                    )
            ));
            position++;
        }
    }

    /**
     * Selected tile points come first in drag order; the finger point goes last so the line trails
     * the touch.
     */
    final void updateSelectionPath(List<Vector2> line, Map<BottomLetterTile, Vector2> callback, float x, float y) {
        line.clear();
        for (Map.Entry<BottomLetterTile, Vector2> entry : callback.entrySet()) {
            line.add(entry.getValue());
        }
        line.add(new Vector2(x, y));
    }

    void checkSelection(InputEvent event, Map<BottomLetterTile, Vector2> callback) {
        selectionHandler.submitWord(level, callback, foundWordTiles, levelData);
    }

    /**
     * Waits, grows to 1.2 in 0.3 s, runs the effect, then shrinks back in 0.4 s.
     */
    void pulseTile(TopLetterTile tile, float delay, boolean remove) {
        tile.addAction(Actions.sequence(
                Actions.sequence(
                        Actions.delay(delay),
                        Actions.scaleTo(1.2f, 1.2f, 0.3f),
                        Actions.run(new EffectRunnable(this, remove, tile))),
                Actions.scaleTo(1.0f, 1.0f, 0.4f)));
    }

    private void resetLetterScale(List<Actor> actors) {
        for (Actor actor : actors) {
            actor.setScale(1.0f, 1.0f);
        }
    }

    private void showCollectedLetter(TopLetterTile tile) {
        addActor(dragTarget);
        dragTarget.setPosition(70, 90);
        dragTarget.setScale(0.1f);
        dragTarget.addAction(Actions.sequence(
                Actions.moveTo(tile.getX(), tile.getY(), 0.4f),
                Actions.run(new HintTileRunnable(this, tile))));
    }

    private void showMessage2(String msg) {
        // Opacity is reset because the previous fadeOut left the panel transparent.
        wordPanel.setColor(1, 1, 1, 1);
        wordPanel.setSprite(msg);
        // Text stays 0.6 s, then fades over 0.5 s.
        wordPanel.addAction(Actions.sequence(
                Actions.delay(0.6f),
                Actions.fadeOut(0.5f)));
    }

    void abortSelection(Map<BottomLetterTile, Vector2> callback) {
        // Every letter is reset, not only the selected ones.
        resetLetterScale(letterActors);
        linePoints.clear();
        callback.clear();
        pathLine.setPath(linePoints, LineState.NORMAL);
    }

    private void showBanner(String msg) {
        // Pending actions are dropped so a new banner restarts its animation from the beginning.
        progressBar.clearActions();
        progressBar.setText(msg);
        progressBar.setPosition(109, backgroundGroup.getHeight() - 140);
        progressBar.setOrigin(Align.center);
        progressBar.setColor(1, 1, 1, 1);
        progressBar.setScale(0.1f);
        addActor(progressBar);

        // Grows to full size in 0.5 s and holds 0.5 s. It then swells to 1.1 while fading from 0.4
        // s in over 0.5 s.
        progressBar.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0.5f, Interpolation.slowFast),
                Actions.delay(0.5f),
                Actions.parallel(
                        Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.smooth),
                        Actions.sequence(
                                Actions.delay(0.4f),
                                Actions.fadeOut(0.5f)))));
    }

    /**
     * Bonus words are kept per level under the level number as a string key. Only the first find
     * of a word gives a hint.
     */
    private void submitWord(String word, Map<BottomLetterTile, Vector2> selection) {
        int level = levelData.level;
        List<String> words = levelData.wordHistory.get(level + "");

        // A level with no history yet starts a new list, stored by the put below.
        if (words == null) words = new ArrayList<>();

        if (words.contains(word)) {
            abortSelection(selection);
            scheduleNextStep();
            showMessage2("bonus-word-already-found");
        } else {
            SoundPlayer.playSound(game, "extra-word", 1, soundEnabled);
            pathLine.setPath(linePoints, LineState.BONUS);
            scheduleSelectionClear(selection);
            animateBonusPopup();

            words.add(word);

            levelData.hints++;
            levelData.wordHistory.put(level + "", words);
            gameData.save(levelData);
        }
    }

    private void scheduleSelectionClear(Map<BottomLetterTile, Vector2> selection) {
        Timer.schedule(new ClearTimerTask(this, selection), 0.2f);
    }

    private void loadLevel(int level) {
        // Debug mode always loads GameFlags.limit.
        if (GameFlags.debugMode) level = GameFlags.limit;

        // Past the last level, the tutorial is shown and no board is built.
        if (GameFlags.debugMode == false && level > GameConfig.levelCount) {
            showTutorial();
            return;
        }

        letterActors.clear();
        this.level = levelLoader.load(level);
        levelLabel.setText("LEVEL " + level);

        createLetterButtons();

        buildBoard(this.level, game.getTextureAtlas("atlas-1"));

        // Restores words found before the screen was recreated by scaling their hidden letters
        // back to 1.
        if (levelData.foundWords.size() > 0) {
            for (int i = 0; i < levelData.foundWords.size(); i++) {
                String word = levelData.foundWords.get(i);
                if (foundWordTiles.containsKey(word)) {
                    List<TopLetterTile> labels = foundWordTiles.get(word);
                    for (int j = 0; j < labels.size(); j++) {
                        labels.get(j).setScale(1, 1);
                    }
                }
            }
        }

        Map<String, List<String>> revealedLetters = levelData.revealedLetters;
        if (revealedLetters == null || revealedLetters.size() == 0)
            return;

        if (levelData.revealedLetters.size() > 0) {
            String[] words = levelData.revealedLetters.keySet().toArray(new String[0]);
            for (int i = 0; i < levelData.revealedLetters.size(); i++) {
                String key = words[i];
                List<String> revealedCharArray = levelData.revealedLetters.get(key);
                // Shows the first N letters of a word, where N is the count of revealed entries.
                // Two entries for "CAT" show C and A.
                if (foundWordTiles.containsKey(key)) {
                    List<TopLetterTile> labels = foundWordTiles.get(key);
                    for (int j = 0; j < revealedCharArray.size(); j++) {
                        labels.get(j).setScale(1, 1);
                    }
                }
            }
        } else {
            levelData.foundWords.clear();
            gameData.save(levelData);
        }
    }

    /**
     * Only the first matching branch runs. Each branch needs its level and its settings flag.
     * Level 2 also needs 50 coins, and level 3 on needs stateManager to be ready.
     */
    final void checkObjectives() {
        if (levelData.level == 1 && prefs.isTutorialSeen()) {
            playTutorialAnimation();
        } else if (levelData.level == 2 && prefs.isBonusShown() && score >= 50) {
            showShop();
        } else if (levelData.level >= 3 && prefs.isRateShown() && stateManager.isAdLoaded()) {
            showHintPanel();
        }
    }

    private void createLetterButtons() {
        // One tile per letter of the main word. Its name is the letter, which the tutorial uses to
        // find "A" and "M".
        char[] letters = level.mainWord.toCharArray();
        wordPositions = LevelPositions.presetLayout(letters.length);
        // One ordered selection is shared by every tile, so a drag across tiles builds a single
        // word.
        Map<BottomLetterTile, Vector2> selection = new LinkedHashMap<>();

        for (int i = 0; i < letters.length; i++) {
            BottomLetterTile actor = new BottomLetterTile(game.getTextureAtlas("atlas-1"), letters[i] + "", GameConfig.cellWidth, GameConfig.cellHeight);
            actor.setName(letters[i] + "");
            actor.setSize(GameConfig.cellWidth, GameConfig.cellHeight);
            actor.setPosition(wordPositions.get(i).x, wordPositions.get(i).y);
            actor.setOrigin(Align.center);
            letterActors.add(actor);

            actor.addListener(new WordTouchListener(this, selection, actor));
            addActor(actor);
        }

        // Letters are shuffled as soon as they are built, so the start order never matches the
        // main word.
        shuffleLetters(letterActors, wordPositions);
    }

    private void createMenuButton2() {
        nextButton = new HintButton(game);
        addActor(nextButton);
        nextButton.addListener(new ShopButtonListener(this));
    }

    final void createRewardPanel() {
        rewardPanel = new LevelCompleteDialog(game, stateManager);
        rewardPanel.setCallback(new ResetCallback(this));
    }

    private void createShuffleButton() {
        settingsButton = new Button(game.getSkin("shuffle-button"), "default");
        settingsButton.setPosition(561, 7);
        addActor(settingsButton);
        settingsButton.addListener(new ContinueListener(this));
    }

    private void animateDiamond() {
        addActor(coinIcon);
        // Moved to the top of its parent so it draws above the grid.
        coinIcon.setZIndex(coinIcon.getParent().getChildren().size - 1);
        coinIcon.setPosition(336.0f, 520.0f);
        coinIcon.addAction(Actions.sequence(
                Actions.moveTo(330.0f, 500.0f, 0.2f),
                Actions.moveTo(435, TileUtils.freeHeight(0.0f, 69f), 1.2f),
                Actions.run(new DiamondCollectRunnable(this))));
    }

    @Override
    public void onRewarded() {
        if (rewardPanel != null && rewardPanel.getStage() != null) {
            // postRunnable defers the work to the render thread, where scene2d actors may be
            // changed.
            Gdx.app.postRunnable(new ShuffleRunnable(this));
        } else {
            // With no reward panel showing, a reward grants 50 coins instead.
            animateScoreTo(50);
        }
    }

    @Override
    public void revealLetter(TopLetterTile tile) {
        // The hint button is disabled while the letter flies to its tile.
        nextButton.setTouchable(Touchable.disabled);
        showCollectedLetter(tile);
    }

    @Override
    public void showMessage(String msg) {
        showBanner(msg);
    }

    @Override
    public void onWordFound(String word, Map<BottomLetterTile, Vector2> selection) {
        SoundPlayer.playSound(game, "correct-word", 1, soundEnabled);

        pathLine.setPath(linePoints, LineState.CORRECT);

        // Each tile starts 0.15 s after the previous one. In a four-letter word the last pulse
        // starts at 0.45 s.
        float remove = 0;
        List<TopLetterTile> tiles = foundWordTiles.get(word);
        for (TopLetterTile actor : tiles) {
            pulseTile(actor, remove, false);
            remove += 0.15f;
        }

        scheduleSelectionClear(selection);
        scheduleNextStep();
    }

    @Override
    public void onInvalidSelection(Map<BottomLetterTile, Vector2> selection) {
        SoundPlayer.playSound(game, "wrong-word", 1, soundEnabled);

        pathLine.setPath(linePoints, LineState.NORMAL);
        pathLine.setPath(linePoints, LineState.WRONG);

        scheduleSelectionClear(selection);
        scheduleNextStep();
    }

    @Override
    public void onConnectionChanged(boolean isOnline) {
        // Going offline hides the hint panel, which holds the menu button, so the button is put back
        // on the screen; it is shown only while online.
        if (!isOnline) {
            hideHintPanel();
            addActor(menuButton);
        }
        menuButton.setVisible(isOnline);
        Gdx.app.log("online-offline", "isOnline: " + isOnline);
    }

    @Override
    public void onLevelComplete() {
        completeLevel();
    }

    @Override
    public void onExtraWordFound(String correctWord, Map<BottomLetterTile, Vector2> selection) {
        submitWord(correctWord, selection);
    }

    @Override
    public void onDuplicateSelection(Map<BottomLetterTile, Vector2> selection) {
        showMessage2("word-already-found");
        abortSelection(selection);
        scheduleNextStep();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Other keys return false so other input handlers still receive them.
        if (keycode != Keys.BACK) {
            return false;
        }

        // Back first goes to an open overlay; only when none is showing does the rate dialog
        // appear.
        if (!dismissTopOverlay()) {
            showRateDialog();
        }

        return true;
    }
}
