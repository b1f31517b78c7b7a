/*
 * Plays the rewarded-ad paths on a running game: the watch-ad button, the reward button on the
 * level-complete panel, and how both follow the network state. Network changes go through
 * setOnline, which broadcasts a connectivity change and runs one frame, and ad loading is observed
 * through the screen's adController.
 */
package com.talvinor.wordconnect.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class AdsTest extends GameHarness {

    /**
     * Only direct children of the Next button's parent are counted, so buttons nested deeper are
     * left out.
     */
    private Array<Button> panelButtons() {
        Array<Button> buttons = new Array<>();
        for (Actor actor : screen.levelCompleteDialog.nextButton.getParent().getChildren()) {
            if (actor instanceof Button) buttons.add((Button) actor);
        }
        return buttons;
    }

    private void completeLevelOne() {
        // Level 1's two board words; finding the last one completes the level.
        swipe("AM");
        swipe("MAT");
        waitFor(() -> screen.levelCompleteDialog != null && screen.levelCompleteDialog.getStage() != null);
        // Half a second more lets the panel finish appearing before its buttons are tapped.
        device.run(0.5f);
    }

    @Test
    public void theWatchAdButtonRewardsFiftyCoinsAndShowsAgainWithTheNextAd() {
        start();
        waitFor(() -> screen.watchAdButton.isVisible());
        // Tapping hides the button at once, before the reward arrives.
        tap(screen.watchAdButton);
        assertFalse(screen.watchAdButton.isVisible());
        // 200 starting coins plus the 50-coin reward gives 250.
        waitFor(() -> saved().score == 250);
        // The button comes back only once another ad has loaded.
        waitFor(() -> screen.watchAdButton.isVisible());
    }

    @Test
    public void theRewardOnTheLevelCompletePanelBuildsTheNextLevelWithFiftyCoins() {
        start();
        waitFor(() -> screen.adController.isAdLoaded());
        completeLevelOne();
        Array<Button> buttons = panelButtons();
        assertEquals(2, buttons.size);
        // Removing Next by identity leaves the other button, the reward button, as the only one.
        buttons.removeValue(screen.levelCompleteDialog.nextButton, true);
        tap(buttons.first());
        // 200 + 5 for completing level 1 + 50 for the ad = 255.
        waitFor(() -> saved().score == 255);
        // Taking the reward closes the panel and moves on, as Next does, to level 2, whose main
        // word is STOP.
        assertNull(screen.levelCompleteDialog.getStage());
        assertEquals("STOP", screen.level.mainWord);
    }

    @Test
    public void withNoAdLoadedThePanelHasOneLargeNext() {
        start();
        waitFor(() -> screen.watchAdButton.isVisible());
        // Watching the loaded ad uses it up; going offline then stops the next one from loading.
        tap(screen.watchAdButton);
        setOnline(false);
        device.run(1.5f);
        assertFalse(screen.adController.isAdLoaded());

        completeLevelOne();
        // With no ad loaded the panel holds only Next.
        assertEquals(1, panelButtons().size);
        tap(screen.levelCompleteDialog.nextButton);
        assertEquals("STOP", screen.level.mainWord);
    }

    @Test
    public void theButtonAndTheHintPanelFollowTheNetwork() {
        start();
        // Level 3 is where shuffling opens the hint panel with the watch-ad button moved inside
        // it.
        restartAt(3, 200);
        waitFor(() -> screen.adController.isAdLoaded());
        tap(screen.shuffleButton);
        device.run(1);
        assertSame(screen.hintPanel, screen.watchAdButton.getParent());

        setOnline(false);
        // Going offline takes the hint panel off the stage, and the button is hidden and returned
        // to the root group.
        assertNull(screen.hintPanel.getStage());
        assertFalse(screen.watchAdButton.isVisible());
        assertSame(screen.getRoot(), screen.watchAdButton.getParent());
        device.run(0.2f);

        setOnline(true);
        // Back online, an ad is ready again, yet the button stays hidden until the app is paused
        // and resumed.
        assertTrue(screen.adController.isAdLoaded());
        assertFalse(screen.watchAdButton.isVisible());
        device.pause();
        device.resume();
        assertTrue(screen.watchAdButton.isVisible());
        tap(screen.watchAdButton);
        setOnline(false);
        device.run(1.5f);
        // The ad was used and the network is down, so none is loaded.
        assertFalse(screen.adController.isAdLoaded());
        setOnline(true);
        // On reconnecting, the button stays hidden until the new ad has loaded.
        assertFalse(screen.watchAdButton.isVisible());
        waitFor(() -> screen.watchAdButton.isVisible());
        assertTrue(screen.adController.isAdLoaded());
    }
}
