/*
 * Holds the board positions of one letter; the list passed in is stored as given, not copied.
 */
package com.talvinor.wordconnect.level;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class LevelLetter {

    private List<Vector2> positions;

    public LevelLetter(List<Vector2> positions) {
        this.positions = positions;
    }

    private List<Vector2> getPositions() {
        return positions;
    }

}
