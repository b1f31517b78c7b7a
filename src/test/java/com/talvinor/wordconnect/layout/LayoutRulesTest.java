/*
 * Checks the layout and scoring helpers of LevelPositions and TileUtils against numbers worked out
 * by hand. Before each test, setUp resets the static GameConfig.screenHeight to 1280 and builds a
 * BoardPanel from a fake 720 by 400 atlas. level() builds a Level with fixed tile sizes and gaps,
 * so every expected coordinate below follows from those few values. The preset test changes
 * screenHeight, which is why setUp must reset it before every test.
 */
package com.talvinor.wordconnect.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.FakeGdx;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.hint.BottomLetterTile;
import com.talvinor.wordconnect.hint.board.BoardPanel;
import com.talvinor.wordconnect.level.Level;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LayoutRulesTest {
    private BoardPanel board;

    @Before
    public void setUp() {
        // The field is static and one test raises it to 1560, so it is set back here before each
        // test to keep the preset positions predictable.
        GameConfig.screenHeight = 1280;
        // The expectations below treat 720 as the board width and 400 as its height.
        board = new BoardPanel(FakeGdx.atlas(720, 400));
    }

    /**
     * Only the column count, the first column's word count and the words vary between tests. A
     * single column passes 0 for firstColumnWordCount.
     */
    private static Level level(int colCount, int firstColumnWordCount, String... words) {
        Level level = new Level();
        level.words = Arrays.asList(words);
        level.colCount = colCount;
        level.firstColumnWordCount = firstColumnWordCount;
        // 70-pixel tiles with a horizontal gap of 6 give a step of 76 per letter, and a vertical
        // gap of 10 gives 80 per row; the layout checks rely on these numbers.
        level.width = 70;
        level.height = 70;
        level.horizontalGap = 6;
        level.verticalGap = 10;
        level.columnGap = 30;
        return level;
    }

    @Test
    public void praiseNeedsNoMissesAndASolvedStreakSaysYouMadeIt() {
        assertEquals("you-made-it", LevelPositions.praiseFor(0, 3, true));
        assertEquals("", LevelPositions.praiseFor(2, 1, false));
        assertEquals("", LevelPositions.praiseFor(0, 0, false));
        assertEquals("excellent", LevelPositions.praiseFor(3, 0, false));
        // Only these cases are pinned: true as the third argument gives you-made-it; otherwise a
        // first argument of 3 gives excellent, -1 gives awesome, and 2 or 0 give an empty string.
        assertEquals("awesome", LevelPositions.praiseFor(-1, 0, false));
        // The threshold sits at 50: 50 passes and 49 fails.
        assertTrue(LevelPositions.meetsScoreGoal(50));
        assertFalse(LevelPositions.meetsScoreGoal(49));
    }

    @Test
    public void wheelPresetsExistForThreeToFiveLetters() {
        // There is one position per letter for 3 to 5 letters, and 6 letters get an empty list
        // rather than an error.
        assertEquals(3, LevelPositions.presetLayout(3).size());
        assertEquals(new Vector2(310, 425), LevelPositions.presetLayout(4).get(0));
        assertEquals(new Vector2(310, 105), LevelPositions.presetLayout(4).get(2));
        assertEquals(5, LevelPositions.presetLayout(5).size());
        assertTrue(LevelPositions.presetLayout(6).isEmpty());
        // Raising the height from 1280 to 1560 moves the third point of the four-letter preset
        // from y 105 to 305, so preset y values depend on GameConfig.screenHeight.
        GameConfig.screenHeight = 1560;
        assertEquals(705 - 400, LevelPositions.presetLayout(4).get(2).y, 0.01f);
    }

    @Test
    public void oneColumnCentresEachRowOnTheBoard() {
        // AM and MAT give 2 + 3 = 5 positions, listed word by word, so index 2 is the first letter
        // of MAT.
        List<Vector2> positions = LevelPositions.layoutFor(level(1, 0, "AM", "MAT"), board);
        assertEquals(5, positions.size());
        float boardBottom = board.getBoardBottom();
        // Two rows of 70 with a gap of 10 centred in 400: the top row starts 125 below the top.
        assertEquals(boardBottom + 400 - 125 - 70, positions.get(0).y, 0.01f);
        // A row is letters times 70 plus inner gaps times 6. AM is 2·70 + 6 = 146, so centring it
        // in 720 gives x = 287.
        assertEquals((720 - 146) / 2f, positions.get(0).x, 0.01f);
        assertEquals(positions.get(0).x + 76, positions.get(1).x, 0.01f);
        // MAT is 3·70 + 2·6 = 222 wide, so it starts at x = 249, one step of 70 + 10 = 80 below
        // AM.
        assertEquals((720 - 222) / 2f, positions.get(2).x, 0.01f);
        assertEquals(positions.get(0).y - 80, positions.get(2).y, 0.01f);
    }

    @Test
    public void twoColumnsSplitAfterTheFirstColumnsWords() {
        // With 2 words in the first column, ART and EAR go left and HEAT goes right, giving 3 + 3
        // + 4 = 10 positions.
        List<Vector2> positions = LevelPositions.layoutFor(level(2, 2, "ART", "EAR", "HEAT"), board);
        assertEquals(10, positions.size());
        // The widest word of each column (3 and 4 letters), their 2 and 3 inner gaps and the 30
        // column gap give 210 + 280 + 30 + 12 + 18 = 550, so startX = 85.
        float fullWidth = 3 * 70 + 4 * 70 + 30 + 2 * 6 + 3 * 6;
        float startX = (720 - fullWidth) / 2;
        assertEquals(startX, positions.get(0).x, 0.01f);
        assertEquals(startX, positions.get(3).x, 0.01f);
        assertEquals(positions.get(0).y - 80, positions.get(3).y, 0.01f);
        // HEAT starts after ART's 222 pixels and the column gap, at 85 + 252 = 337, on the same
        // row as ART.
        assertEquals(startX + 3 * 70 + 2 * 6 + 30, positions.get(6).x, 0.01f);
        assertEquals(positions.get(0).y, positions.get(6).y, 0.01f);
    }

    @Test
    public void shuffleMovesTilesInPlaceAndKeepsEveryPosition() {
        List<Vector2> original = Arrays.asList(new Vector2(1, 1), new Vector2(2, 2), new Vector2(3, 3));
        for (int i = 0; i < 20; i++) {
            List<Vector2> positions = new ArrayList<>(original);
            TileUtils.shuffle(positions);
            // This passes only if shuffle never leaves the list in its starting order in 20 tries.
            // The set check then proves no position was lost or duplicated.
            assertNotEquals(original, positions);
            assertEquals(new HashSet<>(original), new HashSet<>(positions));
        }
    }

    @Test
    public void tileNamesJoinInSelectionOrder() {
        // A LinkedHashMap keeps insertion order, which is the order the joined name must follow:
        // T, A, M gives TAM, and an empty map gives an empty string.
        Map<BottomLetterTile, Vector2> selection = new LinkedHashMap<>();
        for (String letter : new String[]{"T", "A", "M"}) {
            BottomLetterTile tile = new BottomLetterTile(FakeGdx.atlas(10, 10), letter, 10, 10);
            tile.setName(letter);
            selection.put(tile, new Vector2());
        }
        assertEquals("TAM", TileUtils.joinTileNames(selection));
        assertEquals("", TileUtils.joinTileNames(new LinkedHashMap<>()));
    }
}
