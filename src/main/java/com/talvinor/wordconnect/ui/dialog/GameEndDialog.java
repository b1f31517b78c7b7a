/*
 * Builds a modal end-of-game dialog from a translucent full-screen overlay and a panel holding a
 * background, a wrapped message and an Exit button. The panel's size comes from the background
 * image. Its position comes from GeometryUtils.centerX and centerY. On construction the panel
 * scales up from half size to full size. The Exit button's only handler is GameEndExitListener,
 * and the dialog holds no callback.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.UiFactory;

public class GameEndDialog extends Group {

    /**
     * Holds the fixed text that feeds the label and is not read again after construction.
     */
    private String message;
    private Group panel;

    public GameEndDialog(AssetLoader assets) {

        TextureAtlas atlas = assets.getTextureAtlas("dialog-atlas");

        // A 1x1 pixel at 60% black, stretched by the overlay Image, dims everything behind the
        // dialog. The Texture holds the pixel data, so the Pixmap can be disposed right after.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(new Color(0f, 0f, 0f, 0.6f));
        pixmap.fillRectangle(0, 0, 1, 1);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        Image overlay = new Image(texture);
        // The overlay is 720 wide and GameConfig.screenHeight tall, so it covers the whole stage
        // area the dialogs lay out against.
        overlay.setSize(720f, GameConfig.screenHeight);
        addActor(overlay);

        panel = new Group();
        Sprite bgSprite = atlas.createSprite("quit-dialog-bg");
        Image backgroundImage = new Image(bgSprite);
        panel.addActor(backgroundImage);

        message = "Congratulations! You have reached end of the game.";
        BitmapFont font = assets.getFont("LUCIDA_SANS_43");
        Label label = new Label(message, UiFactory.labelStyle(font, Color.valueOf("ec4646ff")));
        label.setWidth(490);
        label.setWrap(true);
        // The label starts 70 in from the left and 150 below the background's top. A width of 490
        // with wrap on keeps the long sentence inside the panel.
        label.setPosition(70, backgroundImage.getTop() - 150);
        panel.addActor(label);

        Actor button = UiFactory.yesButton(assets, "Exit");
        // The Exit button is right-aligned with a 40-unit margin and sits 25 above the
        // background's bottom edge.
        float x = backgroundImage.getRight()-button.getWidth() - 40;
        float y = backgroundImage.getY()+25;
        button.setPosition(x, y);
        button.addListener(new GameEndExitListener(this));
        panel.addActor(button);

        x = GeometryUtils.centerX(backgroundImage.getWidth());
        y = GeometryUtils.centerY(backgroundImage.getHeight());
        panel.setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
        // Setting the origin to the centre after setSize makes the scale action grow the panel
        // around its middle rather than its corner.
        panel.setOrigin(Align.center);
        panel.setPosition(x, y);
        addActor(panel);

        // The panel starts at half size and eases to full scale over 0.2 seconds with pow3
        // interpolation.
        panel.setScale(0.5f, 0.5f);
        panel.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3));
    }
}
