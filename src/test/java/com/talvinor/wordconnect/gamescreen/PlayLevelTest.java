/*
 * Plays level 1 and the last level by swiping: words found, rejected and repeated, bonus words,
 * level completion with coins, particles and confetti, the end dialog, and progress after a
 * restart. Results are read from the saved StageState, the tiles' scale, the banners' regions and
 * private fields of the effect actors.
 */
package com.talvinor.wordconnect.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.talvinor.wordconnect.effect.EffectEmitter;
import com.talvinor.wordconnect.effect.EffectSet;
import com.talvinor.wordconnect.hint.TopLetterTile;
import com.talvinor.wordconnect.ui.dialog.GameEndDialog;
import com.talvinor.wordconnect.ui.dialog.LevelCompleteDialog;
import com.talvinor.wordconnect.ui.effects.BlueParticleActor;
import com.talvinor.wordconnect.ui.effects.LargeConfettiActor;
import com.talvinor.wordconnect.ui.effects.SmallConfettiActor;
import com.talvinor.wordconnect.ui.effects.YellowParticleActor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayLevelTest extends GameHarness {

    @Test
    public void swipingSpellsBoardWordsAndRejectsOthers() {
        start();
        swipe("AM");
        // A board word is saved at once, and the praise banner appears inside the view.
        assertTrue(saved().foundWords.contains("AM"));
        assertTrue(inView(screen.praiseBanner));
        device.run(0.6f);
        for (TopLetterTile tile : screen.wordTiles.get("AM")) {
            // After 0.6 s every tile of AM has grown to scale 1, so all its letters show.
            assertEquals(1f, tile.getScaleX(), 0.01f);
        }
        // The praise for AM is the "good" region of atlas-2.
        assertTrue(shows(screen.praiseBanner, screen.assets.getTextureAtlas("atlas-2"), "good"));

        swipe("TA");
        // TA is neither a board word nor the bonus word, so nothing is saved and no MAT tile is
        // revealed.
        assertEquals(Arrays.asList("AM"), saved().foundWords);
        assertEquals(0, screen.wordTiles.get("MAT").get(0).getScaleX(), 0.01f);

        swipe("AM");
        // A repeat of a found word brings up the already-found notice and saves nothing.
        assertTrue(shows(screen.noticeBanner, screen.assets.getTextureAtlas("atlas-3"), "word-already-found"));
        assertTrue(inView(screen.noticeBanner));
        assertEquals(Arrays.asList("AM"), saved().foundWords);
    }

    @Test
    public void anExtraWordCountsOncePerLevel() {
        start();
        swipe("AT");
        // AT is level 1's bonus word: the word box animates, one hint is counted, and the word is
        // saved under level "1".
        assertTrue(screen.wordBox.hasActions());
        assertEquals(1, saved().hints);
        assertEquals(Arrays.asList("AT"), saved().wordHistory.get("1"));
        device.run(1.2f);

        swipe("AT");
        // A repeat adds no hint and shows the bonus-already-found notice.
        assertEquals(1, saved().hints);
        assertTrue(shows(screen.noticeBanner, screen.assets.getTextureAtlas("atlas-3"), "bonus-word-already-found"));
    }

    @Test
    public void theExtraWordDialogCollectsOneCoinPerBonusWord() {
        start();
        tap(screen.extraWordButton);
        assertTrue(dimsTheView(screen.extraWordDialog));
        device.run(0.3f);
        // With no bonus words found the dialog offers only Close.
        tap(button(screen.extraWordDialog, "Close"));
        assertNull(screen.extraWordDialog.getStage());

        swipe("AT");
        device.run(1.2f);
        tap(screen.extraWordButton);
        device.run(0.3f);
        // After one bonus word Close gives way to Collect.
        assertNull(button(screen.extraWordDialog, "Close"));
        tap(button(screen.extraWordDialog, "Collect"));
        assertNull(screen.extraWordDialog.getStage());
        // Collecting pays one coin per bonus word, 200 + 1 = 201, and sets the hint count back to
        // 0.
        waitFor(() -> saved().score == 201);
        assertEquals(0, saved().hints);
        device.run(0.3f);
        // Still 201 after 0.3 s, so the coin is paid only once.
        assertEquals(201, saved().score);
    }

    /** Whether every texture that the emitters draw with has been deleted. */
    private static boolean released(Iterable<? extends ParticleEmitter> emitters) {
        for (ParticleEmitter emitter : emitters) {
            for (Sprite sprite : emitter.getSprites()) {
                // A texture handle of 0 counts as deleted; any sprite with a live handle makes
                // this false.
                if (sprite.getTexture().getTextureObjectHandle() != 0) return false;
            }
        }
        return true;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLastWordCompletesTheLevelAndNextBuildsTheNext() {
        start();
        swipe("AM");
        // The yellow particles appear with the first word found.
        YellowParticleActor yellow = find(YellowParticleActor.class);
        assertNotNull(yellow);
        swipe("TA");
        List<Actor> wheel = new ArrayList<>(screen.letterActors);
        swipe("MAT");
        // The last word of the level hides the praise banner and saves level 2 at once.
        assertFalse(screen.praiseBanner.isVisible());
        assertEquals(2, saved().level);
        assertTrue(screen.coinIcon.getStage() != null);
        // 200 + 5 for finishing level 1 = 205, paid while the coin icon flies.
        waitFor(() -> saved().score == 205);
        for (Actor tile : wheel) assertNull(tile.getStage());
        BlueParticleActor blue = find(BlueParticleActor.class);
        // The blue particles still hold their textures while they play.
        assertFalse(released(((ParticleEffect) field(blue, BlueParticleActor.class, "effect")).getEmitters()));
        waitFor(() -> find(YellowParticleActor.class) == null && find(BlueParticleActor.class) == null);
        // Once both particle actors leave the stage, every texture their emitters drew with has
        // been deleted.
        assertTrue(released(((ParticleEffect) field(yellow, YellowParticleActor.class, "effect")).getEmitters()));
        assertTrue(released(((ParticleEffect) field(blue, BlueParticleActor.class, "effect")).getEmitters()));

        waitFor(() -> screen.levelCompleteDialog != null && screen.levelCompleteDialog.getStage() != null);
        assertTrue(dimsTheView(screen.levelCompleteDialog));
        // The panel's message holds the number of the level just finished.
        assertEquals("1", field(screen.levelCompleteDialog, LevelCompleteDialog.class, "message"));
        LargeConfettiActor confetti = find(LargeConfettiActor.class);
        assertNotNull(confetti);
        assertNotNull(find(SmallConfettiActor.class));
        waitFor(() -> find(LargeConfettiActor.class) == null);
        // The large confetti ends on its own and its emitters' textures are deleted, while the
        // small confetti stays until Next.
        assertTrue(released((Array<EffectEmitter>) field(field(confetti, LargeConfettiActor.class, "confetti"),
                EffectSet.class, "emitters")));
        assertNotNull(find(SmallConfettiActor.class));

        tap(screen.levelCompleteDialog.nextButton);
        assertNull(screen.levelCompleteDialog.getStage());
        assertNull(find(LargeConfettiActor.class));
        assertNull(find(SmallConfettiActor.class));
        assertEquals("STOP", screen.level.mainWord);
        assertEquals(4, screen.letterActors.size());
        // Next builds level 2 with STOP's four letters and leaves the score at 205.
        assertEquals(205, saved().score);
    }

    @Test
    public void pastTheLastLevelTheEndDialogShowsAndExitEndsTheApp() {
        start();
        // Level 3, the last one, is replayed with 10 coins.
        restartAt(3, 10);
        // The hint panel can appear on level 3, so it is dismissed first if it is there.
        if (screen.hintPanel != null && screen.hintPanel.getStage() != null) {
            tap(screen.hintPanel.getCancelButton());
        }
        for (String word : new String[]{"ART", "EAR", "HAT", "HEAT", "HEART"}) swipe(word);
        waitFor(() -> screen.levelCompleteDialog != null && screen.levelCompleteDialog.getStage() != null);
        device.run(0.5f);
        tap(screen.levelCompleteDialog.nextButton);

        // Next after the last level opens the end dialog, which dims the whole view.
        GameEndDialog end = find(GameEndDialog.class);
        assertTrue(dimsTheView(end));
        device.run(0.3f);
        tap(button(end, "Exit"));
        // Exit finishes the activity.
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void progressIsKeptWhenTheAppStartsAgain() {
        start();
        swipe("AM");
        // One hint on level 1 costs 50 coins and reveals MAT's first letter before the restart.
        tapChild(screen.hintButton);
        waitFor(() -> saved().score == 150);

        device.close();
        start();
        // After a restart, level, coins, the found word and the revealed letter all come back from
        // saved state.
        assertEquals(1, screen.levelData.level);
        assertEquals(150, screen.score);
        for (TopLetterTile tile : screen.wordTiles.get("AM")) assertEquals(1f, tile.getScaleX(), 0.01f);
        List<TopLetterTile> mat = screen.wordTiles.get("MAT");
        assertEquals(1f, mat.get(0).getScaleX(), 0.01f);
        // Only the revealed M of MAT shows; its second tile is still at scale 0.
        assertEquals(0f, mat.get(1).getScaleX(), 0.01f);
    }
}
