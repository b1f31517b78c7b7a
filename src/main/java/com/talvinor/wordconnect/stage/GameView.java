/*
 * Callbacks through which StageController drives the screen: it reports found, extra, duplicate
 * and invalid words with the tile-to-point map gathered by recordActorPosition, reveals hinted
 * tiles, shows praise text and signals level completion.
 */
package com.talvinor.wordconnect.stage;

import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.hint.BottomLetterTile;
import com.talvinor.wordconnect.hint.TopLetterTile;

import java.util.Map;

public interface GameView {

    void revealLetter(TopLetterTile revealedTile);

    void showMessage(String message);

    void onWordFound(String word, Map<BottomLetterTile, Vector2> wordPositions);

    void onInvalidSelection(Map<BottomLetterTile, Vector2> wordPositions);

    void onLevelComplete();

    void onExtraWordFound(String word, Map<BottomLetterTile, Vector2> wordPositions);

    void onDuplicateSelection(Map<BottomLetterTile, Vector2> wordPositions);
}
