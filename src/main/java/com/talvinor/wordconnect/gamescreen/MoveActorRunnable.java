/*
 * Action step that places the hand cursor at a stored point instantly, for use inside action
 * sequences.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.math.Vector2;

class MoveActorRunnable implements Runnable {
    final LevelScreen screen;
    /**
     * Read when run executes, so changes to this vector before then move the target.
     */
    final Vector2 position;

    MoveActorRunnable(LevelScreen screen, Vector2 position) {
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void run() {
        this.screen.cursor.setPosition(position.x, position.y);
    }
}
