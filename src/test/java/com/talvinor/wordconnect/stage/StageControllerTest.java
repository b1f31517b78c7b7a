/*
 * Drives StageController through submitWord and revealHint, with a GameView that records each
 * callback as a line in events, and checks which callbacks fire and in what order. setUp installs
 * FakeGdx and builds a level of six board words plus RAT as an extra word. It also builds a board
 * that maps each word to its letter tiles. submit turns a string into a selection of tiles named
 * by letter and always passes the same level, board and state. Found words, streaks and hints
 * therefore carry over within a test, while JUnit's new instance per test starts each one fresh.
 */
package com.talvinor.wordconnect.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.talvinor.wordconnect.FakeGdx;
import com.talvinor.wordconnect.hint.BottomLetterTile;
import com.talvinor.wordconnect.hint.TopLetterTile;
import com.talvinor.wordconnect.level.Level;
import com.talvinor.wordconnect.storage.StageState;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StageControllerTest {
    /**
     * Each callback appends one line here, so a test can check both what the controller did and
     * the order in which it did it.
     */
    private final List<String> events = new ArrayList<>();
    private final TextureAtlas atlas = FakeGdx.atlas(10, 10);
    private final Level level = new Level();
    private final StageState state = new StageState();
    /**
     * Maps each board word to its tiles in letter order; the LinkedHashMap keeps the words in
     * level order, which the hint test's expectations follow.
     */
    private final Map<String, List<TopLetterTile>> board = new LinkedHashMap<>();
    private StageController controller;

    @Before
    public void setUp() {
        FakeGdx.install();
        level.words = new ArrayList<>(Arrays.asList("ART", "EAR", "HAT", "HEAT", "HEART", "TEAR"));
        level.extraWords = new ArrayList<>(Arrays.asList("RAT"));
        for (String word : level.words) {
            List<TopLetterTile> tiles = new ArrayList<>();
            for (char letter : word.toCharArray()) tiles.add(new TopLetterTile(atlas, letter + "", 10, 10));
            board.put(word, tiles);
        }
        controller = new StageController(new GameView() {
            public void revealLetter(TopLetterTile tile) { events.add("reveal " + tile.getName()); }
            public void showMessage(String message) { events.add("praise " + message); }
            public void onWordFound(String word, Map<BottomLetterTile, Vector2> tiles) { events.add("found " + word); }
            public void onInvalidSelection(Map<BottomLetterTile, Vector2> tiles) { events.add("invalid"); }
            public void onLevelComplete() { events.add("complete"); }
            public void onExtraWordFound(String word, Map<BottomLetterTile, Vector2> tiles) { events.add("extra " + word); }
            public void onDuplicateSelection(Map<BottomLetterTile, Vector2> tiles) { events.add("duplicate"); }
        });
    }

    private void submit(String word) {
        Map<BottomLetterTile, Vector2> selection = new LinkedHashMap<>();
        for (char letter : word.toCharArray()) {
            // Each letter becomes its own tile, named by that letter, and is put in word order.
            BottomLetterTile tile = new BottomLetterTile(atlas, letter + "", 10, 10);
            tile.setName(letter + "");
            selection.put(tile, new Vector2());
        }
        controller.submitWord(level, selection, board, state);
    }

    private String last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void praiseGrowsWithTheStreakAndAMissEndsIt() {
        submit("ART");
        // A found board word gives two events, found then praise, in that order.
        assertEquals(Arrays.asList("found ART", "praise good"), events);
        submit("EAR");
        assertEquals("praise great", last());
        submit("HAT");
        assertEquals("praise excellent", last());
        submit("HEAT");
        assertEquals("praise awesome", last());
        // A miss gives only invalid and ends the streak, so the next found word, TEAR, gets an
        // empty praise message.
        submit("XYZ");
        assertEquals("invalid", last());
        submit("TEAR");
        assertEquals("praise ", last());
        // Five of six words are found and HEART is still missing, so no complete event has fired.
        assertFalse(events.contains("complete"));
    }

    @Test
    public void theFirstWordAfterFiveMissesIsABonus() {
        // After five invalid submissions in a row, the next found word gets you-made-it instead of
        // good, and the word after that starts again at good.
        for (int i = 0; i < 5; i++) submit("XYZ");
        submit("ART");
        assertEquals("praise you-made-it", last());
        submit("EAR");
        assertEquals("praise good", last());
    }

    @Test
    public void duplicatesAndExtraWordsLeaveTheStreak() {
        submit("ART");
        // A second ART gives duplicate and RAT from extraWords gives extra RAT. Neither ends nor
        // advances the streak, so EAR still gets great as the second board word. Only board words
        // land in foundWords.
        submit("ART");
        assertEquals("duplicate", last());
        submit("RAT");
        assertEquals("extra RAT", last());
        submit("EAR");
        assertEquals("praise great", last());
        assertEquals(Arrays.asList("ART", "EAR"), state.foundWords);
    }

    @Test
    public void theLastBoardWordCompletesTheLevel() {
        // Submitting all six words in level order makes complete the very last event, after that
        // word's praise.
        for (String word : level.words) submit(word);
        assertEquals("complete", last());
        assertTrue(controller.isLevelComplete(state, level));
        // isLevelComplete reads foundWords from the state, so removing one entry makes it false
        // again.
        state.foundWords.remove(0);
        assertFalse(controller.isLevelComplete(state, level));
    }

    @Test
    public void hintsRevealTheNextLetterOfTheFirstWordNotFound() {
        // With 49 as the last argument no hint is revealed and no callback fires; with 50 each
        // call reveals one letter.
        controller.revealHint(state, board, level, 49);
        assertTrue(events.isEmpty());

        submit("ART");
        events.clear();
        // ART is already found, so hints go to EAR, the next board word not found. They reveal its
        // letters in word order and record them under that word in revealedLetters.
        controller.revealHint(state, board, level, 50);
        controller.revealHint(state, board, level, 50);
        assertEquals(Arrays.asList("reveal E", "reveal A"), events);
        assertEquals(Arrays.asList("E", "A"), state.revealedLetters.get("EAR"));

        // A hint on EAR's last letter leaves the word in foundWords, so the next hint moves on to
        // HAT's H.
        controller.revealHint(state, board, level, 50);
        assertTrue(state.foundWords.contains("EAR"));
        controller.revealHint(state, board, level, 50);
        assertEquals("reveal H", last());
        assertEquals(Arrays.asList("H"), state.revealedLetters.get("HAT"));
    }

    @Test
    public void aHintEndsTheStreak() {
        submit("ART");
        // A hint between two found words ends the streak, so HAT gets an empty praise message
        // instead of great.
        controller.revealHint(state, board, level, 100);
        submit("HAT");
        assertEquals("praise ", last());
    }

    @Test
    public void everyTwentiethLevelGivesTheLargerBonus() {
        // Only these three levels are checked: 20 gives 10, while 21 and 2 give 5.
        assertEquals(10, controller.getBonusPoints(20));
        assertEquals(5, controller.getBonusPoints(21));
        assertEquals(5, controller.getBonusPoints(2));
    }
}
