/*
 * Plays one level: loadLevel builds draggable letter buttons from the level's main word and a grid
 * of hidden top tiles for its answer words, then restores saved progress from levelData. Drags go
 * through beginSelection, extendSelection and submitSelection, which hands the selection to
 * StageController; the GameView callbacks implemented here (onWordFound, onExtraWordFound,
 * onInvalidSelection, onDuplicateSelection, onLevelComplete) react to the outcome by colouring the
 * path, pulsing tiles, awarding hints or finishing the level. Score, level number, found words,
 * revealed letters and word history live in levelData and are saved through stageStore after each
 * change. Finishing a level wipes its progress, saves the next level number, flies a diamond that
 * awards the bonus, and shows the level-complete dialog two seconds later; startNextLevel then
 * rebuilds the board.
 */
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

public class LevelScreen extends GameScreenBase implements GameView, AdStateListener {
    /**
     * Slots for the bottom letter buttons, built by createLetterButtons from a preset layout for
     * the main word's length; shuffleLetters reorders this list in place, and button i then moves
     * to slot i.
     */
    List<Vector2> letterPositions;
    /**
     * Points of the drag path drawn by pathLine; updateSelectionPath refills it from the
     * selection, and the tutorial seeds it with the cursor's start point.
     */
    List<Vector2> linePoints = new ArrayList<>();
    /**
     * Each answer word mapped to its top tiles in letter order; a word listed twice keeps only its
     * last list. buildBoard only adds entries, and resetProgress is where the map is emptied.
     */
    Map<String, List<TopLetterTile>> wordTiles = new LinkedHashMap<>();

    /**
     * Bottom letter buttons in main-word order; shuffling changes their positions but not their
     * order in this list.
     */
    List<Actor> letterActors = new ArrayList<>();
    Level level;
    LevelCompleteDialog levelCompleteDialog;
    StageController controller;
    /**
     * letterLabels and letterBackgrounds are filled side by side, so index i in both is the same
     * grid cell; clearBoard walks both with one index.
     */
    private List<TopLetterTile> letterLabels = new ArrayList<>();
    private List<LetterTile> letterBackgrounds = new ArrayList<>();
    private LevelLoader levelLoader = new LevelLoader();

    public LevelScreen(AssetLoader assets, AdController adController) {
        super(assets, adController);
        adController.setListener(this);

        controller = new StageController(this);
        // When the saved level is past GameConfig.levelCount outside debug mode, loadLevel shows
        // the game-end dialog and builds no board, but the remaining setup below still runs.
        loadLevel(levelData.level);
        score = levelData.score;
        createScoreLabel(score);
        createHintButton();
        createSettingsButton();
        createShuffleButton();
        setPath(linePoints);
    }

    /**
     * The word box grows, settles, then shrinks while flying to the extra-word button. That is
     * 0.3+0.1+0.3+0.1+0.4 = 1.2 s before RefreshRunnable runs.
     */
    private void flyWordToExtraWordButton() {
        // Centering the origin makes the box grow and shrink about its middle rather than its
        // corner.
        wordBox.setOrigin(Align.center);
        wordBox.addAction(Actions.sequence(
                Actions.scaleTo(1.4f, 1.4f, 0.3f),
                Actions.delay(0.1f),
                Actions.scaleTo(1.0f, 1.0f, 0.3f),
                Actions.delay(0.1f),
                Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f),
                        Actions.moveTo(extraWordButton.getX(), extraWordButton.getY() + 30, 0.4f)),
                Actions.run(new RefreshRunnable(this))
        ));
    }

    /**
     * Back-key check in this order. Only the extra-word and settings dialogs are closed. A visible
     * quit dialog or level-complete dialog stays open but still consumes the key.
     */
    private boolean dismissTopOverlay() {
        // Checked first, so Back while the quit dialog is up neither closes it nor reaches the
        // other dialogs.
        if (quitDialog != null && quitDialog.getStage() != null) {
            return true;
        }

        if (extraWordDialog != null && extraWordDialog.getStage() != null) {
            extraWordDialog.remove();
            return true;
        }

        if (settingsDialog != null && settingsDialog.getStage() != null) {
            settingsDialog.remove();
            return true;
        }

        if (levelCompleteDialog != null && levelCompleteDialog.getStage() != null) {
            return true;
        }

        return false;
    }

    /**
     * Clears the whole word history, not just this level's entry, along with found words and
     * revealed letters, and saves at once; completeLevel calls it before the level number is
     * incremented.
     */
    private void resetProgress() {
        wordTiles.clear();
        levelData.foundWords.clear();
        levelData.revealedLetters.clear();
        levelData.wordHistory.clear();
        stageStore.save(levelData);
    }

    /**
     * Nothing happens below 50 coins: a score of 49 stays 49, while 120 becomes 70 and is saved.
     */
    final void deductFiftyCoins() {
        if (score >= 50) {
            score -= 50;
            scoreLabel.setScore(score);
            levelData.score = score;
            stageStore.save(levelData);
        }
    }

    final void resetSelectionOverlay() {
        // The cursor is added only by playTutorialAnimation; when it is not on a stage, the path
        // is left as it is.
        if (cursor.getStage() == null) {
            return;
        }

        cursor.remove();
        linePoints.clear();
        pathLine.setPath(linePoints, LineState.NORMAL);
    }

    final void awardLevelScore() {
        // This runs from DiamondCollectRunnable about 1.4 s after completeLevel has already
        // incremented levelData.level, so finishing level 5 asks for the bonus of level 6.
        score = score + controller.getBonusPoints(levelData.level);
        scoreLabel.setScore(score);
        levelData.score = score;
        levelData.foundWords.clear();
        stageStore.save(levelData);
    }

    final void startNextLevel() {
        // Relies on completeLevel having advanced levelData.level, so loadLevel builds the
        // following level; effects and the dialog go before the old tiles are cleared.
        removeEffects();

        levelCompleteDialog.remove();
        clearBoard();
        loadLevel(levelData.level);
        linePoints.clear();
        setPath(linePoints);
    }

    private void completeLevel() {
        // The finished level's progress is wiped before the level number moves on, so its found
        // words are never restored onto the next board.
        resetProgress();
        // The diamond flight takes 0.2 + 1.2 = 1.4 s before its score is awarded, and each bottom
        // tile shrinks for 0.5 s before its burst.
        animateDiamond();

        for (final Actor tile : letterActors) {
            tile.addAction(Actions.sequence(
                    Actions.scaleTo(0f, 0f, 0.5f),
                    Actions.run(new TileBurstRunnable(this, tile))
            ));
        }

        // Saved at once, so the next launch opens the following level even if the level-complete
        // dialog is never reached.
        levelData.level++;
        stageStore.save(levelData);

        // Two seconds leaves time for the 1.4 s diamond flight and the 0.5 s tile shrink to end
        // before the dialog appears.
        Timer.schedule(new RoundEndTask(this), 2);
    }

    final void scheduleWordBoxReset() {
        // The 0.2 s delay lets the correct, wrong or bonus path colour show before ResetTimerTask
        // runs.
        Timer.schedule(new ResetTimerTask(this), 0.2f);
    }

    /**
     * Removes the bottom buttons and every top tile from the stage; wordTiles is not touched here
     * and is emptied by resetProgress instead.
     */
    private void clearBoard() {
        for (Actor actor : letterActors) {
            actor.remove();
        }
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
        Actions.removeActor(cursor);
        // Stops any earlier tutorial loop before a new one is attached.
        cursor.clearActions();

        Vector2 startPos = new Vector2();
        Vector2 endPos = new Vector2();

        // The demo drags from the letter named A to the one named M; if a letter repeats, the last
        // match wins, and a missing letter leaves its point at (0, 0).
        for (Actor actor : letterActors) {
            if (actor.getName().equals("A")) {
                startPos.x = actor.getX() + actor.getOriginX();
                startPos.y = actor.getY() + actor.getOriginY();
            } else if (actor.getName().equals("M")) {
                endPos.x = actor.getX() + actor.getOriginX();
                endPos.y = actor.getY() + actor.getOriginY();
            }
        }

        // The sign of the slope picks the cursor's angle and origin. For A at (100, 200) and M at
        // (300, 100), slope = -100 / 200 = -0.5, so the -135 degree pose is used. Equal heights
        // give 0 and the -90 pose; equal x with different heights gives an infinite slope of
        // matching sign, and two points at the same spot give NaN, which also falls to -90.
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

        // Repeats forever: 1.5 s to the end letter, a 0.5 s pause, then MoveActorRunnable with the
        // start point; it runs until the cursor's actions are cleared, as at the top of this
        // method.
        cursor.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(endPos.x, endPos.y, 1.5f),
                Actions.delay(0.5f),
                Actions.run(new MoveActorRunnable(this, startPos))
        )));

        linePoints.clear();
        linePoints.add(startPos);

        cursor.setListener(new DragUpdater(this));
    }
    //endregion

    void beginSelection(InputEvent event, Map<BottomLetterTile, Vector2> selection) {
        // Touching a letter ends the tutorial demo: its cursor and path go, and because
        // showLevelTutorial plays the demo only while isTutorialSeen is true, resetting that flag
        // keeps it from coming back.
        resetSelectionOverlay();
        prefs.resetTutorialSeen();
        controller.recordActorPosition(event, selection);
    }

    void extendSelection(InputEvent event, Map<BottomLetterTile, Vector2> selection, Actor tile) {
        // Until a first tile has been recorded in the selection, moves over tiles are ignored.
        if (selection.size() == 0) return;
        tile.setScale(1.1f);

        BottomLetterTile currentTile = (BottomLetterTile) event.getListenerActor();
        BottomLetterTile[] tiles = selection.keySet().toArray(new BottomLetterTile[0]);

        // Dragging back onto the second-to-last tile undoes the last step: with C, A, T selected,
        // moving onto A removes T and restores its scale, leaving C, A.
        if (tiles.length - 2 >= 0 && tiles[tiles.length - 2].equals(currentTile)) {
            selection.remove(tiles[tiles.length - 1]);
            tiles[tiles.length - 1].setScale(1.0f, 1.0f);
        }

        // A tile already in the selection is not added again, so each button counts once per word.
        if (!selection.containsKey(currentTile)) {
            // The +45, +46 offsets from the tile's corner give the point the path is drawn
            // through.
            selection.put(
                    currentTile,
                    new Vector2(event.getListenerActor().getX() + 45,
                            event.getListenerActor().getY() + 46)
            );
        }

        // The selection map is the LinkedHashMap from createLetterButtons, so the word follows
        // selection order.
        String result = TileUtils.joinTileNames(selection);
        wordBox.setWord(result);
    }

    private void buildBoard(Level level, TextureAtlas atlas) {
        letterBackgrounds.clear();
        letterLabels.clear();

        // Layout positions are consumed in one running sequence across all words, so there must be
        // at least as many as the total letter count; for words CAT and ACT, CAT takes positions 0
        // to 2 and ACT 3 to 5.
        List<Vector2> positions = LevelPositions.layoutFor(level, boardPanel);
        int position = 0;

        for (int i = 0; i < level.words.size(); i++) {
            int wordLen = level.words.get(i).length();
            List<TopLetterTile> tileList = new ArrayList<>();
            for (int j = 0; j < wordLen; j++) {
                Actor letterBox = new LetterTile(atlas, level.width, level.height);
                letterBox.setPosition(positions.get(position).x, positions.get(position).y);
                // Backgrounds start transparent at one tenth size, then grow and fade in over 1 s.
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
                // Letter tiles start at scale 0, hidden until the word is found, a letter is
                // revealed, or loadLevel restores saved progress.
                letterTile.setScale(0);
                tileList.add((TopLetterTile) letterTile);
                letterLabels.add((TopLetterTile) letterTile);
                addActor(letterTile);

                position++;
            }
            wordTiles.put(level.words.get(i), tileList);
        }
    }

    void shuffleLetters(List<Actor> actors, List<Vector2> positions) {
        resetSelectionOverlay();
        // Positions are shuffled in place and button i goes to slot i; every button first spins
        // and gathers at the centroid for 0.3 s, waits 0.1 s, then takes 0.3 s to reach its new
        // slot.
        TileUtils.shuffle(positions);
        SoundPlayer.playSound(assets, "shuffle", 0.5f, soundEnabled);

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

    final void updateSelectionPath(List<Vector2> line, Map<BottomLetterTile, Vector2> selection, float x, float y) {
        // The path is the selected tile points in order with the pointer position last, so the
        // drawn line trails the finger.
        line.clear();
        for (Map.Entry<BottomLetterTile, Vector2> entry : selection.entrySet()) {
            line.add(entry.getValue());
        }
        line.add(new Vector2(x, y));
    }

    void submitSelection(InputEvent event, Map<BottomLetterTile, Vector2> selection) {
        controller.submitWord(level, selection, wordTiles, levelData);
    }

    void pulseTile(TopLetterTile tile, float delay, boolean skipBurst) {
        // Each pulse waits its delay, grows to 1.2 over 0.3 s, runs EffectRunnable, then shrinks
        // back over 0.4 s.
        tile.addAction(Actions.sequence(
                Actions.sequence(
                        Actions.delay(delay),
                        Actions.scaleTo(1.2f, 1.2f, 0.3f),
                        Actions.run(new EffectRunnable(this, skipBurst, tile))),
                Actions.scaleTo(1.0f, 1.0f, 0.4f)));
    }

    private void resetLetterScale(List<Actor> actors) {
        for (Actor actor : actors) {
            actor.setScale(1.0f, 1.0f);
        }
    }

    private void animateHintTo(TopLetterTile tile) {
        // The hint effect always starts small at the fixed point (70, 90) and travels 0.4 s to the
        // target tile before HintTileRunnable runs.
        addActor(hintEffect);
        hintEffect.setPosition(70, 90);
        hintEffect.setScale(0.1f);
        hintEffect.addAction(Actions.sequence(
                Actions.moveTo(tile.getX(), tile.getY(), 0.4f),
                Actions.run(new HintTileRunnable(this, tile))));
    }

    private void showNotice(String msg) {
        // Alpha is reset to 1 first, since the previous notice ended faded out.
        noticeBanner.setColor(1, 1, 1, 1);
        noticeBanner.setSprite(msg);
        noticeBanner.addAction(Actions.sequence(
                Actions.delay(0.6f),
                Actions.fadeOut(0.5f)));
    }

    void abortSelection(Map<BottomLetterTile, Vector2> selection) {
        // Every bottom button is returned to normal size, not only the selected ones.
        resetLetterScale(letterActors);
        linePoints.clear();
        selection.clear();
        pathLine.setPath(linePoints, LineState.NORMAL);
    }

    private void showPraise(String msg) {
        // Clearing actions restarts the animation when a new message arrives before the last one
        // ends; the full run lasts 0.5 + 0.5 + 0.9 = 1.9 s.
        praiseBanner.clearActions();
        praiseBanner.setText(msg);
        praiseBanner.setPosition(109, boardPanel.getHeight() - 140);
        praiseBanner.setOrigin(Align.center);
        praiseBanner.setColor(1, 1, 1, 1);
        praiseBanner.setScale(0.1f);
        addActor(praiseBanner);

        praiseBanner.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0.5f, Interpolation.slowFast),
                Actions.delay(0.5f),
                Actions.parallel(
                        Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.smooth),
                        Actions.sequence(
                                Actions.delay(0.4f),
                                Actions.fadeOut(0.5f)))));
    }

    private void collectExtraWord(String word, Map<BottomLetterTile, Vector2> selection) {
        // Word history is keyed by the level number as text, so level 7 uses the key "7". A repeat
        // only shows a notice; a new word is appended, earns one hint, and is saved.
        int level = levelData.level;
        List<String> words = levelData.wordHistory.get(level + "");

        if (words == null) words = new ArrayList<>();

        if (words.contains(word)) {
            abortSelection(selection);
            scheduleWordBoxReset();
            showNotice("bonus-word-already-found");
        } else {
            SoundPlayer.playSound(assets, "extra-word", 1, soundEnabled);
            pathLine.setPath(linePoints, LineState.BONUS);
            scheduleSelectionClear(selection);
            flyWordToExtraWordButton();

            words.add(word);

            levelData.hints++;
            levelData.wordHistory.put(level + "", words);
            stageStore.save(levelData);
        }
    }

    private void scheduleSelectionClear(Map<BottomLetterTile, Vector2> selection) {
        Timer.schedule(new ClearTimerTask(this, selection), 0.2f);
    }

    private void loadLevel(int level) {
        // Debug mode always loads GameFlags.limit and skips the end-of-game check.
        if (GameFlags.debugMode) level = GameFlags.limit;

        // Past the last level, the game-end dialog is shown and no board is built.
        if (GameFlags.debugMode == false && level > GameConfig.levelCount) {
            showGameEndDialog();
            return;
        }

        // Only the list is cleared here; taking the previous buttons off the stage is done by
        // clearBoard.
        letterActors.clear();
        this.level = levelLoader.load(level);
        levelLabel.setText("LEVEL " + level);

        createLetterButtons();

        buildBoard(this.level, assets.getTextureAtlas("atlas-1"));

        // Each saved found word shows all of its tiles again.
        if (levelData.foundWords.size() > 0) {
            for (int i = 0; i < levelData.foundWords.size(); i++) {
                String word = levelData.foundWords.get(i);
                if (wordTiles.containsKey(word)) {
                    List<TopLetterTile> labels = wordTiles.get(word);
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
                if (wordTiles.containsKey(key)) {
                    List<TopLetterTile> labels = wordTiles.get(key);
                    // A revealed-letter list of size n shows the word's first n tiles: HOUSE with
                    // two entries shows H and O.
                    for (int j = 0; j < revealedCharArray.size(); j++) {
                        labels.get(j).setScale(1, 1);
                    }
                }
            }
        } else {
            levelData.foundWords.clear();
            stageStore.save(levelData);
        }
    }

    /**
     * Only the first matching branch runs. Each branch needs its level and its settings flag.
     * Level 2 also needs 50 coins, and level 3 on needs an ad to be loaded.
     */
    final void showLevelTutorial() {
        if (levelData.level == 1 && prefs.isTutorialSeen()) {
            playTutorialAnimation();
        } else if (levelData.level == 2 && prefs.isBonusShown() && score >= 50) {
            showStuckPanel();
        } else if (levelData.level >= 3 && prefs.isRateShown() && adController.isAdLoaded()) {
            showHintPanel();
        }
    }

    private void createLetterButtons() {
        // All buttons share one selection map, so a single drag across them builds one word; each
        // button is named by its letter, which the tutorial looks up.
        char[] letters = level.mainWord.toCharArray();
        letterPositions = LevelPositions.presetLayout(letters.length);
        Map<BottomLetterTile, Vector2> selection = new LinkedHashMap<>();

        for (int i = 0; i < letters.length; i++) {
            BottomLetterTile actor = new BottomLetterTile(assets.getTextureAtlas("atlas-1"), letters[i] + "", GameConfig.cellWidth, GameConfig.cellHeight);
            actor.setName(letters[i] + "");
            actor.setSize(GameConfig.cellWidth, GameConfig.cellHeight);
            actor.setPosition(letterPositions.get(i).x, letterPositions.get(i).y);
            actor.setOrigin(Align.center);
            letterActors.add(actor);

            actor.addListener(new WordTouchListener(this, selection, actor));
            addActor(actor);
        }

        // Shuffling right away puts the letters in shuffled slots rather than main-word order when
        // the level opens.
        shuffleLetters(letterActors, letterPositions);
    }

    private void createHintButton() {
        hintButton = new HintButton(assets);
        addActor(hintButton);
        hintButton.addListener(new ShopButtonListener(this));
    }

    final void createLevelCompleteDialog() {
        // A new dialog is built on each call; RoundEndTask calls this every time a level ends.
        levelCompleteDialog = new LevelCompleteDialog(assets, adController);
        levelCompleteDialog.setCallback(new ResetCallback(this));
    }

    private void createShuffleButton() {
        shuffleButton = new Button(assets.getSkin("shuffle-button"), "default");
        shuffleButton.setPosition(561, 7);
        addActor(shuffleButton);
        shuffleButton.addListener(new ContinueListener(this));
    }

    private void animateDiamond() {
        addActor(coinIcon);
        // Raised to the top of its parent's children so it draws above the board.
        coinIcon.setZIndex(coinIcon.getParent().getChildren().size - 1);
        coinIcon.setPosition(336.0f, 520.0f);
        coinIcon.addAction(Actions.sequence(
                Actions.moveTo(330.0f, 500.0f, 0.2f),
                Actions.moveTo(435, TileUtils.freeHeight(0.0f, 69f), 1.2f),
                Actions.run(new DiamondCollectRunnable(this))));
    }

    @Override
    public void onRewarded() {
        // A reward while the level-complete dialog is up is handled by ShuffleRunnable, posted
        // through postRunnable so it runs on the render thread at the start of the next frame.
        if (levelCompleteDialog != null && levelCompleteDialog.getStage() != null) {
            Gdx.app.postRunnable(new ShuffleRunnable(this));
        } else {
            // With no level-complete dialog showing, a reward grants 50 coins instead.
            animateScoreTo(50);
        }
    }

    @Override
    public void revealLetter(TopLetterTile tile) {
        hintButton.setTouchable(Touchable.disabled);
        animateHintTo(tile);
    }

    @Override
    public void showMessage(String msg) {
        showPraise(msg);
    }

    @Override
    public void onWordFound(String word, Map<BottomLetterTile, Vector2> selection) {
        SoundPlayer.playSound(assets, "correct-word", 1, soundEnabled);

        pathLine.setPath(linePoints, LineState.CORRECT);

        // Tile pulses are staggered 0.15 s apart, so a four-letter word starts them at 0, 0.15,
        // 0.30 and 0.45 s.
        float delay = 0;
        List<TopLetterTile> tiles = wordTiles.get(word);
        for (TopLetterTile actor : tiles) {
            pulseTile(actor, delay, false);
            delay += 0.15f;
        }

        // Both the selection clear and the word-box reset wait 0.2 s so the correct-word path
        // colour shows first.
        scheduleSelectionClear(selection);
        scheduleWordBoxReset();
    }

    @Override
    public void onInvalidSelection(Map<BottomLetterTile, Vector2> selection) {
        SoundPlayer.playSound(assets, "wrong-word", 1, soundEnabled);

        pathLine.setPath(linePoints, LineState.NORMAL);
        pathLine.setPath(linePoints, LineState.WRONG);

        // The same 0.2 s delay lets the wrong-word path show before the selection clears.
        scheduleSelectionClear(selection);
        scheduleWordBoxReset();
    }

    @Override
    public void onConnectionChanged(boolean isOnline) {
        // Going offline hides the hint panel, which holds the watch-ad button, so the button is put
        // back on the screen; it is shown only while online.
        if (!isOnline) {
            hideHintPanel();
            addActor(watchAdButton);
        }
        watchAdButton.setVisible(isOnline);
        Gdx.app.log("online-offline", "isOnline: " + isOnline);
    }

    @Override
    public void onLevelComplete() {
        completeLevel();
    }

    @Override
    public void onExtraWordFound(String correctWord, Map<BottomLetterTile, Vector2> selection) {
        collectExtraWord(correctWord, selection);
    }

    @Override
    public void onDuplicateSelection(Map<BottomLetterTile, Vector2> selection) {
        showNotice("word-already-found");
        // Unlike a found or wrong word, the selection is dropped at once; only the word-box reset
        // waits.
        abortSelection(selection);
        scheduleWordBoxReset();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode != Keys.BACK) {
            return false;
        }

        // Back first goes to an open overlay; only when none is showing does the quit dialog
        // appear.
        if (!dismissTopOverlay()) {
            showQuitDialog();
        }

        return true;
    }
}
