package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.hint.BottomLetterTile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Layout and text helpers for the letter tiles, sharing one Random for shuffling.
 */
public class TileUtils {
    private static Random random = new Random();


    /**
     * Screen height left after both margins. With a screen height of 1280, freeHeight(855, 0) =
     * 425.
     */
    public static float freeHeight(float startY, float endY) {
        return GameConfig.screenHeight - (startY + endY);
    }

    public static float textWidth(BitmapFont font, String text) {
        GlyphLayout layout = new GlyphLayout(font, text);
        return layout.width;
    }

    /*************************
     * Method: joinTileNames(Map<BottomLetterTile, Vector2> selectedTiles)
     *
     * @param selectedTiles the set of selected tiles
     * @return the word formed by matching the letters on each tile selected
     */
    public static String joinTileNames(Map<BottomLetterTile, Vector2> selectedTiles) {
        StringBuilder wordBuilder = new StringBuilder();

        // Letters follow the map's key iteration order, so the map must keep selection order for
        // the word to read correctly.
        BottomLetterTile[] tiles = selectedTiles.keySet().toArray(new BottomLetterTile[0]);

        for (BottomLetterTile tile : tiles) {
            wordBuilder.append(tile.getName());
        }


        return wordBuilder.toString();
    }

    /*************************
     * Method: shuffleArray(Vector2[] values)
     *
     * @param values the array of vector values to shuffle
     * @return the shuffled list
     */
    private static List<Vector2> shuffleArray(Vector2[] values) {

        // Fisher-Yates shuffle in place: each slot from the end swaps with a random slot at or
        // before it.
        for (int i = values.length - 1; i > 0; i--) {
            int index = random.nextInt(i + 1);
            // Simple swap
            Vector2 temp = values[index];
            values[index] = values[i];
            values[i] = temp;
        }
        // The list is backed by the array, so later shuffles of the same array change it too.
        return Arrays.asList(values);

    }

    public static void shuffle(List<Vector2> positions) {
        int count = positions.size();


        // Working on a copy leaves the original list intact, so each attempt can be compared
        // against it.
        Vector2[] dataSet = positions.toArray(new Vector2[0]);
        List<Vector2> shuffleResult = new ArrayList<Vector2>();

        // Retry a few times when the shuffle leaves every position where it was
        for (int i = 0; i < 10; i++) {
            // Each retry reshuffles the previous result rather than starting over from the
            // original order.
            shuffleResult = shuffleArray(dataSet);

            int samecount = 0;
            for (int j = 0; j < count; j++) {
                if (positions.get(j).x == shuffleResult.get(j).x && positions.get(j).y == shuffleResult.get(j).y) {
                    samecount++;
                }
            }
            // Stops at the first attempt that moves at least one position. After 10 attempts the
            // last result is kept, so 0 or 1 elements come back unchanged.
            if (samecount != count)
                break;
        }

        // Refills the caller's list in place, so existing references see the new order.
        positions.clear();
        positions.addAll(shuffleResult);
    }


}
