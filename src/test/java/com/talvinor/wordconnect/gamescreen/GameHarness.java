/*
 * Base class for screen tests: starts the Android launcher, keeps the LevelScreen it shows, and
 * plays it with touch events at actors' on-screen centres. It can save a level and coin count and
 * restart, switch the network, read saved state and private fields, and search the stage tree.
 * start must run first, since the touch helpers read device and screen.
 */
package com.talvinor.wordconnect.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.talvinor.wordconnect.AndroidLauncher;
import com.talvinor.wordconnect.hint.TitleBanner;
import com.talvinor.wordconnect.hint.WordBox;
import com.talvinor.wordconnect.storage.StageState;
import com.talvinor.wordconnect.storage.StageStore;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.device.Device;

/**
 * Starts the game on the stand-in device and plays it with touches, as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    /**
     * Replaced by every start, so after restartAt it refers to the new launch.
     */
    Device device;
    /**
     * Whatever LevelScreen is the input processor when start finishes; the helpers below read it.
     */
    LevelScreen screen;

    void start() {
        device = Device.start(AndroidLauncher.class);
        // The screen counts as ready once it has taken input.
        waitFor(() -> Gdx.input.getInputProcessor() instanceof LevelScreen);
        screen = (LevelScreen) Gdx.input.getInputProcessor();
        // 1.2 extra seconds of running before a test begins touching the screen.
        device.run(1.2f);
    }

    /** Saves the given level and coins, then starts the game again from there. */
    void restartAt(int level, int coins) {
        // The state is loaded first so that everything other than level and coins is kept.
        StageState state = new StageStore().load();
        state.level = level;
        state.score = coins;
        new StageStore().save(state);
        // Closing and starting again makes the game read the edited state as on a fresh launch.
        device.close();
        start();
    }

    /** The network goes up or down, and Android broadcasts the change. */
    void setOnline(boolean online) {
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Robolectric's ConnectivityManager reports a Wi-Fi network in the chosen state.
        shadowOf((ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // The broadcast lets registered receivers see the change, and one frame lets the game act
        // on it before the caller checks.
        device.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        device.frame();
    }

    void waitFor(BooleanSupplier condition) {
        // Fails the test if the condition is still false when runUntil reaches its limit of 20.
        assertTrue(device.runUntil(condition, 20));
    }

    Vector2 screenPoint(Actor actor) {
        // The actor's centre in stage coordinates is turned into screen coordinates, where y runs
        // downward, as touches use.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return screen.stageToScreenCoordinates(centre);
    }

    void tap(Actor actor) {
        Vector2 point = screenPoint(actor);
        // Down and up at the same point, with no frames between them.
        device.touch(MotionEvent.ACTION_DOWN, point.x, point.y);
        device.touch(MotionEvent.ACTION_UP, point.x, point.y);
    }

    /** Taps the first child of a group whose own size is not set. */
    void tapChild(Group group) {
        // A group without its own size has nothing to hit, so the tap goes to its first child.
        tap(group.getChildren().first());
    }

    Actor tile(char letter) {
        for (Actor actor : screen.letterActors) {
            // Wheel tiles are named by their letter; with a repeated letter the first tile in the
            // list is returned.
            if (actor.getName().equals(letter + "")) return actor;
        }
        throw new AssertionError("no tile " + letter);
    }

    /** Presses the word's first letter on the wheel, drags across the others, and lifts. */
    void swipe(String word) {
        Vector2 point = screenPoint(tile(word.charAt(0)));
        // The press goes down on the first letter; each later letter gets a move to its centre and
        // a second move one pixel off it.
        device.touch(MotionEvent.ACTION_DOWN, point.x, point.y);
        for (int i = 1; i < word.length(); i++) {
            point = screenPoint(tile(word.charAt(i)));
            device.touch(MotionEvent.ACTION_MOVE, point.x, point.y);
            device.touch(MotionEvent.ACTION_MOVE, point.x + 1, point.y + 1);
        }
        // Before lifting, the word box must hold the whole word.
        assertEquals(word, field(screen.wordBox, WordBox.class, "word"));
        // There must be one more line point than letters, e.g. 4 for MAT.
        assertEquals(word.length() + 1, screen.linePoints.size());
        // Lifting at the last letter submits the word; half a second lets its result begin to
        // play.
        device.touch(MotionEvent.ACTION_UP, point.x, point.y);
        device.run(0.5f);
    }

    /** The first actor of the type on the stage, searched depth first. */
    <T> T find(Class<T> type) {
        return find(screen.getRoot(), type);
    }

    static <T> T find(Group group, Class<T> type) {
        // An always-true test makes this return the first actor of the type.
        return find(group, type, actor -> true);
    }

    static TextButton button(Group group, String text) {
        return find(group, TextButton.class, button -> button.getText().toString().equals(text));
    }

    /** The first actor of the type that the test accepts, searched depth first. */
    static <T> T find(Group group, Class<T> type, Predicate<T> test) {
        // Pre-order depth first: a matching group is returned before its children, earlier
        // siblings' subtrees are searched before later siblings, and null means no match anywhere.
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
            if (child instanceof Group) {
                T found = find((Group) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    StageState saved() {
        return new StageStore().load();
    }

    /** A field that the game keeps to itself, read as the player sees its effect. */
    static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure stops the test with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a banner shows the named region of the atlas. */
    static boolean shows(TitleBanner banner, TextureAtlas atlas, String region) {
        // Only the region's x and y are compared, so the sprite counts as showing the named region
        // when they match; an unknown region name throws on the null expected.
        Sprite sprite = (Sprite) field(banner, TitleBanner.class, "sprite");
        TextureAtlas.AtlasRegion expected = atlas.findRegion(region);
        return sprite != null && sprite.getRegionX() == expected.getRegionX()
                && sprite.getRegionY() == expected.getRegionY();
    }

    /** Whether the dialog's dimming overlay, its first child, covers the whole view. */
    static boolean dimsTheView(Group dialog) {
        Actor overlay = dialog.getChildren().first();
        // 720 is the view width the tests expect; the height comes from the stage.
        return overlay.getWidth() == 720 && overlay.getHeight() == dialog.getStage().getHeight();
    }

    static boolean inView(Actor actor) {
        // The actor must be on stage, visible, and wholly inside a 720-wide view as high as the
        // stage.
        return actor.getStage() != null && actor.isVisible() && actor.getX() >= 0 && actor.getY() >= 0
                && actor.getX() + actor.getWidth() <= 720
                && actor.getY() + actor.getHeight() <= actor.getStage().getHeight();
    }
}
