/*
 * Applies the game rules for one level. recordActorPosition collects touched letter tiles,
 * submitWord checks the joined word against the level and its extra words, and revealHint uncovers
 * hidden letters once enough coins are held. Results go to the GameView, and progress is written
 * through a StageStore each time a word is marked found. streak and missCount carry over between
 * submissions to pick praise and a bonus, and are cleared when submitWord completes a level.
 */
package com.talvinor.wordconnect.stage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Timer;
import com.talvinor.wordconnect.hint.BottomLetterTile;
import com.talvinor.wordconnect.hint.TopLetterTile;
import com.talvinor.wordconnect.layout.LevelPositions;
import com.talvinor.wordconnect.layout.TileUtils;
import com.talvinor.wordconnect.level.Level;
import com.talvinor.wordconnect.storage.StageState;
import com.talvinor.wordconnect.storage.StageStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StageController {

    GameView view;
    /**
     * streak counts words found in a row and is set to -1 by a hint; missCount counts invalid
     * submissions since the last found word.
     */
    private int streak, missCount;
    private boolean bonusActive;
    private StageStore store;

    public StageController(GameView view) {
        this.view = view;
        this.store = new StageStore();
    }

    private void reset() {
        missCount = 0;
        streak = 0;
        bonusActive = false;
    }

    /**
     * True only for the first word found after at least five misses: with missCount 5 and a
     * previous streak of 0, the increment gives 1 and the bonus applies.
     */
    private boolean isBonusStreak(int streak, int missCount) {
        return missCount >= 5 && streak == 1;
    }

    public int getBonusPoints(int level) {
        // Level 0 also hits this branch, since 0 % 20 == 0, and so gives 10; level -1 gives 5.
        if (level % 20 == 0) return 10;

        return 5;
    }

    /**
     * Record the position of each letter we pass over
     *
     * @param event the touch event on a letter tile
     */
    public void recordActorPosition(InputEvent event, Map<BottomLetterTile,
            Vector2> wordPositions) {
        // Only the first pass over a tile is stored, so dragging back across it keeps its first
        // point; the point is the tile position plus fixed offsets.
        BottomLetterTile actor = (BottomLetterTile) event.getListenerActor();
        if (!wordPositions.containsKey(actor)) {
            wordPositions.put(actor, new Vector2(event.getListenerActor().getX() + 45,
                    event.getListenerActor().getY() + 46));
        }
    }

    /**
     * Reveal the next hidden letter of the first word not yet found
     */
    public void revealHint(StageState state,
                           Map<String, List<TopLetterTile>> placeholderWordMap,
                           Level level,
                           int totalCoins) {

        // Without enough coins nothing is revealed and the state is untouched.
        if (!LevelPositions.meetsScoreGoal(totalCoins)) return;


        // Words are tried in the map's key order, and each call reveals at most one letter.
        List<String> words = new ArrayList<>(placeholderWordMap.keySet());

        for (int i = 0; i < words.size(); i++) {

            if (state.foundWords.contains(words.get(i))) {
                continue;
            }
            if (!state.revealedLetters.containsKey(words.get(i))) {
                //reveal the first character
                List<TopLetterTile> placeholderTiles = placeholderWordMap.get(words.get(i));
                view.revealLetter(placeholderTiles.get(0));
                List<String> revealedLetters = new ArrayList<>();
                revealedLetters.add(placeholderTiles.get(0).getName());
                state.revealedLetters.put(words.get(i), revealedLetters);
                store.save(state);
                // A hint breaks the streak; -1 means the next found word brings it back only to 0.
                streak = -1;
                break;
            } else { //some already revealed

                List<String> revealedLetters = state.revealedLetters.get(words.get(i));
                // A fully revealed word is skipped so the hint moves on to the next word.
                if (revealedLetters.size() == words.get(i).length()) continue;
                List<TopLetterTile> placeholderTiles = placeholderWordMap.get(words.get(i));
                // Letters are revealed in tile order, so the count is the index of the next hidden
                // tile: with two revealed, tile 2 comes next.
                int count = revealedLetters.size();
                view.revealLetter(placeholderTiles.get(count));
                revealedLetters.add(placeholderTiles.get(count).getName());
                state.revealedLetters.put(words.get(i), revealedLetters);
                streak = -1;

                // Revealing the last tile counts the word as found.
                if (revealedLetters.size() == placeholderTiles.size()) {
                    state.foundWords.add(words.get(i));
                    store.save(state);

                    if (isLevelComplete(state, level)) {
                        // Completion reaches the view after 1.8 seconds through CompletionTask
                        // rather than at once.
                        Timer.schedule(new CompletionTask(this), 1.8f);
                        return;
                    }
                }


                break;

            }

        }

    }


    public void submitWord(Level level, Map<BottomLetterTile, Vector2> wordPositions,
                           Map<String,
                                   List<TopLetterTile>> placeholderWordMap
            , StageState state) {

        String word = TileUtils.joinTileNames(wordPositions);

        if (placeholderWordMap.containsKey(word)) {

            // This check keeps a word from being counted twice, which isLevelComplete relies on
            // because it compares counts.
            if (!state.foundWords.contains(word)) {
                view.onWordFound(word, wordPositions);
                state.foundWords.add(word);
                store.save(state);

                streak++;
                bonusActive = isBonusStreak(streak, missCount);
                view.showMessage(LevelPositions.praiseFor(streak, missCount, bonusActive));
                if (bonusActive) streak = 0;
                // After one to four misses the first find also drops the streak back to 0; for
                // example missCount 2 and streak 1 end with streak 0.
                if (missCount > 0 && missCount < 5 && streak == 1) {
                    streak = 0;
                }
                missCount = 0;

                if (isLevelComplete(state, level)) {
                    view.onLevelComplete();
                    reset();
                }

            } else {

                //the word has been entered already
                view.onDuplicateSelection(wordPositions);
            }

        } else {

            //not a level word--we handle the extra word case
            if (level.extraWords != null && level.extraWords.contains(word)) {

                // Extra words are not recorded or saved and do not change streak or missCount.
                view.onExtraWordFound(word, wordPositions);


            } else {

                view.onInvalidSelection(wordPositions);
                missCount++;
                streak = 0;


            }

        }

    }


    /**
     * returns true if all words of the current level
     * have been found--that is when the number of found
     * words equals the number of words in the level
     */
    public boolean isLevelComplete(StageState state, Level level) {
        // Compares sizes only, so it depends on foundWords holding each level word once.
        return state.foundWords.size() == level.words.size();
    }

}
