/*
 * Builds the level-complete dialog: a dimming overlay plus a panel holding the background, a
 * message drawn by CountLabelActor, and one or two buttons. Which buttons appear depends on
 * whether the AdController reports a loaded ad when the dialog is built. setMessage must be called
 * to show any text, because it sets the message and also starts the panel's pop-in. The
 * package-private fields let the helper listeners and the actor read the dialog's state directly.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AdController;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.gamescreen.Callback;

public class LevelCompleteDialog extends Group {

    private Group panel;
    private AssetLoader assets;
    /**
     * Read by CountLabelActor on every draw. setMessage may replace it with a smaller font.
     */
    BitmapFont font;
    /**
     * Stays null until setMessage, and while it is null CountLabelActor draws nothing.
     */
    String message;
    /**
     * CountLabelActor and addButtons centre against this image's width.
     */
    Image background;
    /**
     * Read by NextListener and OkListener. A click on Next does nothing until setCallback has been
     * called.
     */
    Callback callback;
    public Button nextButton;

    public LevelCompleteDialog(AssetLoader assets, AdController adController) {

        this.assets = assets;
        TextureAtlas atlas = assets.getTextureAtlas("atlas-2");
        font = assets.getFont("WILLUMP_62");

        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(new Color(0f, 0f, 0f, 0.6f));
        pixmap.fillRectangle(0, 0, 1, 1);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        Image overlay = new Image(texture);
        overlay.setSize(720f, GameConfig.screenHeight);
        addActor(overlay);

        panel = new Group();
        Sprite bgSprite = atlas.createSprite("level-complete-dialog");
        background = new Image(bgSprite);
        panel.addActor(background);

        // Added after the background so the message draws on top of it.
        CountLabelActor countLabelActor = new CountLabelActor(this);
        panel.addActor(countLabelActor);
        // Must run after the background is in the panel, since addButtons measures the background
        // and adds its buttons to the panel.
        addButtons(adController);

        // The panel is centred on a 720-wide area; its bottom sits 266 below half of
        // GameConfig.screenHeight.
        float x = (720 - bgSprite.getWidth()) / 2;
        float y = (GameConfig.screenHeight / 2f) - 266;
        panel.setSize(background.getWidth(), background.getHeight());
        panel.setOrigin(Align.center);
        panel.setPosition(x, y);
        addActor(panel);
    }

    private void addButtons(AdController adController) {
        // The ad state is checked only here, so a dialog built without a loaded ad never gains the
        // reward button later.
        if(adController.isAdLoaded()){
            nextButton = new Button(assets.getSkin("NEXT_BUTTON"), "default");
            Button adButton = new Button(assets.getSkin("REWARD_BUTTON"), "default");
            float gap = 20f;
            // For example, two 200-wide buttons with the 20 gap form a 420-wide group. On a
            // 600-wide background it starts at x = 90, and the ad button sits at 310.
            float groupWidth = nextButton.getWidth() + adButton.getWidth() + gap;
            float x = (background.getWidth() - groupWidth) / 2;
            // Both buttons sit 30 above the background's bottom edge.
            float y = background.getY() + 30;
            nextButton.setPosition(x, y);
            adButton.setPosition(nextButton.getRight() + gap, y);
            panel.addActor(nextButton);
            panel.addActor(adButton);

            nextButton.addListener(new OkListener(this));
            adButton.addListener(new RewardListener(this, adController));
        }else{
            // With no ad, one larger Next button is centred alone and wired to NextListener rather
            // than OkListener.
            Skin skin = assets.getSkin("NEXT_BUTTON_LARGE");
            nextButton = new Button(skin, "default");
            float x = (background.getWidth() - nextButton.getWidth()) / 2;
            float y = background.getY() + 30;
            nextButton.setPosition(x, y);
            nextButton.addListener(new NextListener(this));
            panel.addActor(nextButton);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMessage(String message) {

        // Messages longer than 3 characters switch to the 42-size font, so "123" keeps the 62 font
        // and "1234" gets 42. Nothing switches it back on later calls. A null message throws here.
        if(message.length() > 3){
            font = assets.getFont("WILLUMP_42");
        }

        this.message = message;
        // Each call restarts the pop-in from 10% scale to full size over 0.4 seconds.
        panel.setScale(0.1f, 0.1f);
        panel.addAction(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.pow3));
    }
}
