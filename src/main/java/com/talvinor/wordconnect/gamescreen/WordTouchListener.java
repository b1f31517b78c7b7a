/*
 * Per-letter input listener that passes touches to the level screen's selection logic. touchDown
 * begins a selection, entering a tile extends it, dragging moves the path points and redraws the
 * line, and touchUp submits. The selection map given here is passed unchanged to each call.
 */
package com.talvinor.wordconnect.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.util.Map;

class WordTouchListener extends InputListener {
    final LevelScreen screen;
    final Map selection;
    final Actor tile;

    WordTouchListener(LevelScreen levelScreen, Map selection, Actor letterActor) {
        this.screen = levelScreen;
        this.selection = selection;
        this.tile = letterActor;
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        // enter fires when a pointer moves onto this tile, including during a swipe that began on
        // another tile.
        screen.extendSelection(event, selection, tile);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.beginSelection(event, selection);
        // Returning true claims the touch, so libgdx sends the later touchDragged and touchUp
        // events to this listener.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Stage coordinates are used because x and y here are local to this tile.
        screen.updateSelectionPath(screen.linePoints, selection, event.getStageX(), event.getStageY());
        screen.pathLine.setPath(screen.linePoints, LineState.NORMAL);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.submitSelection(event, selection);
    }
}
