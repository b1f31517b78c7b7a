/*
 * Drives the screen's buttons and dialogs by touch and by the Back key: hint, shuffle, settings,
 * quitting and the one-time tutorials. Each test starts through GameHarness and reads the results
 * from the saved StageState, the screen's fields and the settings flags.
 */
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

    /**
     * The settings button is found as the first top-level stage actor with a ClickActionListener;
     * actors nested in groups are not searched.
     */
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
        tapChild(screen.hintButton);
        assertNotNull(screen.hintEffect.getStage());
        // The button is locked while the hint effect plays.
        assertEquals(Touchable.disabled, screen.hintButton.getTouchable());
        waitFor(() -> saved().score == 150);
        device.run(0.8f);
        // A revealed tile has scale 1 and a hidden one scale 0, so the first hint shows only the M
        // of MAT.
        assertEquals(1f, screen.wordTiles.get("MAT").get(0).getScaleX(), 0.01f);
        assertEquals(0f, screen.wordTiles.get("MAT").get(1).getScaleX(), 0.01f);

        tapChild(screen.hintButton);
        waitFor(() -> saved().score == 100);
        device.run(0.2f);
        // The third hint reveals MAT's last hidden letter, which finds the word and completes the
        // level.
        tapChild(screen.hintButton);
        waitFor(() -> saved().foundWords.contains("MAT"));
        // Level 1 is still saved right after the word is found; the move to level 2 is saved a
        // little later.
        assertEquals(1, saved().level);
        waitFor(() -> saved().level == 2);

        restartAt(2, 40);
        // With 40 coins, less than a hint's 50, the tap spends nothing and reveals nothing.
        tapChild(screen.hintButton);
        device.run(1);
        assertEquals(40, saved().score);
        assertTrue(saved().revealedLetters.isEmpty());
    }

    @Test
    public void shuffleMovesTheLettersAndLocksTheButtonUntilTheyLand() {
        start();
        Map<Actor, Vector2> before = new HashMap<>();
        for (Actor tile : screen.letterActors) before.put(tile, new Vector2(tile.getX(), tile.getY()));
        tap(screen.shuffleButton);
        // The button is locked until the tiles finish moving, which takes no more than the
        // following second.
        assertEquals(Touchable.disabled, screen.shuffleButton.getTouchable());
        device.run(1);
        assertEquals(Touchable.enabled, screen.shuffleButton.getTouchable());
        Map<Actor, Vector2> after = new HashMap<>();
        for (Actor tile : screen.letterActors) after.put(tile, new Vector2(tile.getX(), tile.getY()));
        assertNotEquals(before, after);
        // Equal sets of positions with a different tile-to-position map means the tiles were
        // permuted among the same spots.
        assertEquals(new HashSet<>(before.values()), new HashSet<>(after.values()));
    }

    @Test
    public void settingsToggleMusicAndSoundAndSaveAtOnce() {
        start();
        // Music plays from the start, and both toggles read unchecked while music and sound are
        // on.
        assertTrue(screen.assets.getMusic("music").isPlaying());
        tap(gear());
        device.run(0.3f);
        SettingsDialog dialog = screen.settingsDialog;
        assertFalse(dialog.musicButton.isChecked() || dialog.soundButton.isChecked());

        tap(dialog.musicButton);
        // Toggling takes effect at once, before Save.
        assertFalse(screen.assets.getMusic("music").isPlaying());
        tap(dialog.soundButton);
        assertFalse(screen.soundEnabled);
        // The settings dialog leaves the bonus and rate flags as they were.
        assertTrue(screen.prefs.isBonusShown() && screen.prefs.isRateShown());
        tap(button(dialog, "Save"));
        assertNull(dialog.getStage());

        tap(gear());
        device.run(0.3f);
        // Reopening shows both toggles checked, so the choices were saved.
        assertTrue(screen.settingsDialog.musicButton.isChecked() && screen.settingsDialog.soundButton.isChecked());
        tap(screen.settingsDialog.musicButton);
        assertTrue(screen.assets.getMusic("music").isPlaying());
        // Turning music back on leaves sound off.
        assertFalse(screen.soundEnabled);
    }

    @Test
    public void backClosesAnOpenDialogOrAsksToQuit() {
        start();
        // Back with no dialog open asks to quit, and that dialog dims the whole view.
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(dimsTheView(screen.quitDialog));
        device.run(0.3f);
        tap(button(screen.quitDialog, "No"));
        assertNull(screen.quitDialog.getStage());

        tap(screen.extraWordButton);
        device.key(KeyEvent.KEYCODE_BACK);
        // Back closes the open extra-word dialog without asking to quit.
        assertNull(screen.extraWordDialog.getStage());
        tap(gear());
        device.key(KeyEvent.KEYCODE_BACK);
        assertNull(screen.settingsDialog.getStage());
        // Back closes settings too, and again no quit dialog opens.
        assertNull(screen.quitDialog.getStage());

        device.key(KeyEvent.KEYCODE_BACK);
        device.run(0.3f);
        tap(button(screen.quitDialog, "Yes"));
        // Yes on the quit dialog finishes the activity.
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void eachTutorialShowsOnceOnItsLevel() {
        start();
        // The level 1 tutorial cursor is on stage and animating at start.
        assertNotNull(screen.cursor.getStage());
        assertTrue(screen.cursor.hasActions());
        swipe("AM");
        assertNull(screen.cursor.getStage());
        // Finding a word removes the cursor and turns isTutorialSeen false.
        assertFalse(screen.prefs.isTutorialSeen());

        restartAt(2, 200);
        assertNotNull(screen.stuckPanel.getStage());
        // On level 2 the stuck panel opens and takes the hint button into itself.
        assertSame(screen.stuckPanel, screen.hintButton.getParent());
        tap(screen.stuckPanel.getCloseButton());
        assertNull(screen.stuckPanel.getStage());
        // Closing it hands the hint button back to the root and turns isBonusShown false.
        assertSame(screen.getRoot(), screen.hintButton.getParent());
        assertFalse(screen.prefs.isBonusShown());

        restartAt(3, 200);
        // On level 3 the hint panel needs a loaded ad and opens after a shuffle.
        waitFor(() -> screen.adController.isAdLoaded());
        tap(screen.shuffleButton);
        device.run(1);
        assertNotNull(screen.hintPanel.getStage());
        assertSame(screen.hintPanel, screen.watchAdButton.getParent());
        tap(screen.hintPanel.getCancelButton());
        assertNull(screen.hintPanel.getStage());
        assertSame(screen.getRoot(), screen.watchAdButton.getParent());
        // Cancelling returns the watch-ad button to the root and turns isRateShown false.
        assertFalse(screen.prefs.isRateShown());

        tap(screen.shuffleButton);
        device.run(1);
        // Once its flag is false, a second shuffle opens no panel.
        assertNull(screen.hintPanel.getStage());
        assertFalse(screen.prefs.isBonusShown() || screen.prefs.isRateShown());
    }
}
