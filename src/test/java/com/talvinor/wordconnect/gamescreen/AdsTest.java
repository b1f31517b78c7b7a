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

    private Array<Button> panelButtons() {
        Array<Button> buttons = new Array<>();
        for (Actor actor : screen.rewardPanel.nextButton.getParent().getChildren()) {
            if (actor instanceof Button) buttons.add((Button) actor);
        }
        return buttons;
    }

    private void completeLevelOne() {
        swipe("AM");
        swipe("MAT");
        waitFor(() -> screen.rewardPanel != null && screen.rewardPanel.getStage() != null);
        device.run(0.5f);
    }

    @Test
    public void theWatchAdButtonRewardsFiftyCoinsAndShowsAgainWithTheNextAd() {
        start();
        waitFor(() -> screen.menuButton.isVisible());
        tap(screen.menuButton);
        assertFalse(screen.menuButton.isVisible());
        waitFor(() -> saved().score == 250);
        waitFor(() -> screen.menuButton.isVisible());
    }

    @Test
    public void theRewardOnTheLevelCompletePanelBuildsTheNextLevelWithFiftyCoins() {
        start();
        waitFor(() -> screen.stateManager.isAdLoaded());
        completeLevelOne();
        Array<Button> buttons = panelButtons();
        assertEquals(2, buttons.size);
        buttons.removeValue(screen.rewardPanel.nextButton, true);
        tap(buttons.first());
        waitFor(() -> saved().score == 255);
        assertNull(screen.rewardPanel.getStage());
        assertEquals("STOP", screen.level.mainWord);
    }

    @Test
    public void withNoAdLoadedThePanelHasOneLargeNext() {
        start();
        waitFor(() -> screen.menuButton.isVisible());
        tap(screen.menuButton);
        setOnline(false);
        device.run(1.5f);
        assertFalse(screen.stateManager.isAdLoaded());

        completeLevelOne();
        assertEquals(1, panelButtons().size);
        tap(screen.rewardPanel.nextButton);
        assertEquals("STOP", screen.level.mainWord);
    }

    @Test
    public void theButtonAndTheHintPanelFollowTheNetwork() {
        start();
        restartAt(3, 200);
        waitFor(() -> screen.stateManager.isAdLoaded());
        tap(screen.settingsButton);
        device.run(1);
        assertSame(screen.hintPanel, screen.menuButton.getParent());

        setOnline(false);
        assertNull(screen.hintPanel.getStage());
        assertFalse(screen.menuButton.isVisible());
        assertSame(screen.getRoot(), screen.menuButton.getParent());
        device.run(0.2f);

        setOnline(true);
        assertTrue(screen.stateManager.isAdLoaded());
        assertFalse(screen.menuButton.isVisible());
        device.pause();
        device.resume();
        assertTrue(screen.menuButton.isVisible());
        tap(screen.menuButton);
        setOnline(false);
        device.run(1.5f);
        assertFalse(screen.stateManager.isAdLoaded());
        setOnline(true);
        assertFalse(screen.menuButton.isVisible());
        waitFor(() -> screen.menuButton.isVisible());
        assertTrue(screen.stateManager.isAdLoaded());
    }
}
