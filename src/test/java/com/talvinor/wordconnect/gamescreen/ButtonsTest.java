package com.talvinor.wordconnect.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvinor.wordconnect.ui.dialog.SettingsDialog;

import org.junit.Test;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ButtonsTest extends GameHarness {

    private Button gear() {
        for (Actor actor : screen.getActors()) {
            for (EventListener listener : actor.getListeners()) {
                if (listener instanceof ClickActionListener) return (Button) actor;
            }
        }
        throw new AssertionError("no settings button");
    }

    @Test
    public void aHintRevealsTheNextHiddenLetterForFiftyCoins() {
        start();
        swipe("AM");
        tapChild(screen.nextButton);
        assertNotNull(screen.dragTarget.getStage());
        assertEquals(Touchable.disabled, screen.nextButton.getTouchable());
        waitFor(() -> saved().score == 150);
        device.run(0.8f);
        assertEquals(1f, screen.foundWordTiles.get("MAT").get(0).getScaleX(), 0.01f);
        assertEquals(0f, screen.foundWordTiles.get("MAT").get(1).getScaleX(), 0.01f);

        tapChild(screen.nextButton);
        waitFor(() -> saved().score == 100);
        device.run(0.2f);
        tapChild(screen.nextButton);
        waitFor(() -> saved().foundWords.contains("MAT"));
        assertEquals(1, saved().level);
        waitFor(() -> saved().level == 2);

        restartAt(2, 40);
        tapChild(screen.nextButton);
        device.run(1);
        assertEquals(40, saved().score);
        assertTrue(saved().revealedLetters.isEmpty());
    }

    @Test
    public void shuffleMovesTheLettersAndLocksTheButtonUntilTheyLand() {
        start();
        Map<Actor, Vector2> before = new HashMap<>();
        for (Actor tile : screen.letterActors) before.put(tile, new Vector2(tile.getX(), tile.getY()));
        tap(screen.settingsButton);
        assertEquals(Touchable.disabled, screen.settingsButton.getTouchable());
        device.run(1);
        assertEquals(Touchable.enabled, screen.settingsButton.getTouchable());
        Map<Actor, Vector2> after = new HashMap<>();
        for (Actor tile : screen.letterActors) after.put(tile, new Vector2(tile.getX(), tile.getY()));
        assertNotEquals(before, after);
        assertEquals(new HashSet<>(before.values()), new HashSet<>(after.values()));
    }

    @Test
    public void settingsToggleMusicAndSoundAndSaveAtOnce() {
        start();
        assertTrue(screen.game.getMusic("music").isPlaying());
        tap(gear());
        device.run(0.3f);
        SettingsDialog dialog = screen.soundDialog;
        assertFalse(dialog.musicButton.isChecked() || dialog.soundButton.isChecked());

        tap(dialog.musicButton);
        assertFalse(screen.game.getMusic("music").isPlaying());
        tap(dialog.soundButton);
        assertFalse(screen.soundEnabled);
        assertTrue(screen.prefs.isBonusShown() && screen.prefs.isRateShown());
        tap(button(dialog, "Save"));
        assertNull(dialog.getStage());

        tap(gear());
        device.run(0.3f);
        assertTrue(screen.soundDialog.musicButton.isChecked() && screen.soundDialog.soundButton.isChecked());
        tap(screen.soundDialog.musicButton);
        assertTrue(screen.game.getMusic("music").isPlaying());
        assertFalse(screen.soundEnabled);
    }

    @Test
    public void backClosesAnOpenDialogOrAsksToQuit() {
        start();
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(dimsTheView(screen.rateDialog));
        device.run(0.3f);
        tap(button(screen.rateDialog, "No"));
        assertNull(screen.rateDialog.getStage());

        tap(screen.pauseButton);
        device.key(KeyEvent.KEYCODE_BACK);
        assertNull(screen.diamondDialog.getStage());
        tap(gear());
        device.key(KeyEvent.KEYCODE_BACK);
        assertNull(screen.soundDialog.getStage());
        assertNull(screen.rateDialog.getStage());

        device.key(KeyEvent.KEYCODE_BACK);
        device.run(0.3f);
        tap(button(screen.rateDialog, "Yes"));
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void eachTutorialShowsOnceOnItsLevel() {
        start();
        assertNotNull(screen.cursor.getStage());
        assertTrue(screen.cursor.hasActions());
        swipe("AM");
        assertNull(screen.cursor.getStage());
        assertFalse(screen.prefs.isTutorialSeen());

        restartAt(2, 200);
        assertNotNull(screen.shopPanel.getStage());
        assertSame(screen.shopPanel, screen.nextButton.getParent());
        tap(screen.shopPanel.getCloseButton());
        assertNull(screen.shopPanel.getStage());
        assertSame(screen.getRoot(), screen.nextButton.getParent());
        assertFalse(screen.prefs.isBonusShown());

        restartAt(3, 200);
        waitFor(() -> screen.stateManager.isAdLoaded());
        tap(screen.settingsButton);
        device.run(1);
        assertNotNull(screen.hintPanel.getStage());
        assertSame(screen.hintPanel, screen.menuButton.getParent());
        tap(screen.hintPanel.getCancelButton());
        assertNull(screen.hintPanel.getStage());
        assertSame(screen.getRoot(), screen.menuButton.getParent());
        assertFalse(screen.prefs.isRateShown());

        tap(screen.settingsButton);
        device.run(1);
        assertNull(screen.hintPanel.getStage());
        assertFalse(screen.prefs.isBonusShown() || screen.prefs.isRateShown());
    }
}
