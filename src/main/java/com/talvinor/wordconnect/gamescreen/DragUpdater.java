/*
 * Per-tick updater that makes the path line's second point follow the hand cursor, redrawing the
 * line in NORMAL state.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.ui.TimedCallback;

class DragUpdater implements TimedCallback {
    final LevelScreen screen;

    DragUpdater(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTick(float deltaSeconds) {
        // Index 1 is swapped for the hand's position, e.g. [start] becomes [start, hand] and
        // [start, old] becomes [start, hand].
        if (screen.linePoints.size() > 1) {
            screen.linePoints.remove(1);
        }
        screen.linePoints.add(1, new Vector2(screen.cursor.getX(),
                screen.cursor.getY()));
        screen.pathLine.setPath(screen.linePoints, LineState.NORMAL);
    }
}
