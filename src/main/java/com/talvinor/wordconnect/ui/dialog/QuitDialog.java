/*
 * Builds a quit confirmation dialog: a dimming overlay plus a panel with a background, a wrapped
 * question and Yes and No buttons. Yes runs the callback given to setCallback through YesListener.
 * No removes the dialog through NoListener. The panel is placed using GeometryUtils.centerX and
 * centerY of the background size, then pops in from half scale.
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
import com.talvinor.wordconnect.gamescreen.Callback;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.UiFactory;

public class QuitDialog extends Group {

    /**
     * Only feeds the label during construction.
     */
    private String message;
    private Group panel;
    /**
     * Package-private so YesListener can read it. It stays null until setCallback, and until then
     * Yes does nothing.
     */
    Callback callback;

    public QuitDialog(AssetLoader assets) {

        TextureAtlas atlas = assets.getTextureAtlas("dialog-atlas");

        // A stretched single 60%-black pixel dims the screen behind the dialog. The Pixmap is
        // freed once the Texture has been made from it.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(new Color(0f, 0f, 0f, 0.6f));
        pixmap.fillRectangle(0, 0, 1, 1);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        Image overlay = new Image(texture);
        overlay.setSize(720f, GameConfig.screenHeight);
        addActor(overlay);

        panel = new Group();
        Sprite bgSprite = atlas.createSprite("quit-dialog-bg");
        Image backgroundImage = new Image(bgSprite);
        panel.addActor(backgroundImage);

        message = "Do you really want to quit?";
        BitmapFont font = assets.getFont("WILLUMP_46");
        Label label = new Label(message, UiFactory.labelStyle(font, Color.valueOf("ec4646ff")));
        label.setWidth(487);
        label.setWrap(true);
        // The label is 487 wide with wrap on, placed 70 in from the left and 150 below the
        // background's top.
        label.setPosition(70, backgroundImage.getTop() - 150);
        panel.addActor(label);

        Actor button = UiFactory.yesButton(assets, "Yes");
        // Yes is right-aligned with a 40-unit margin and sits 25 above the background's bottom
        // edge. The No button is placed from these values, so Yes must be positioned first.
        float x = backgroundImage.getRight()-button.getWidth() - 40;
        float y = backgroundImage.getY()+25;
        button.setPosition(x, y);
        button.addListener(new YesListener(this));
        panel.addActor(button);

        // the "No" button sits to the left of the "Yes" button
        Actor noButton = UiFactory.noButton(assets, "No");
        // For example, Yes at x = 400 and a 150-wide No give x = 230, leaving a 20-unit gap.
        x = button.getX() - noButton.getWidth() - 20f;
        y = button.getY();
        noButton.setPosition(x, y);
        noButton.addListener(new NoListener(this));
        panel.addActor(noButton);

        x = GeometryUtils.centerX(backgroundImage.getWidth());
        y = GeometryUtils.centerY(backgroundImage.getHeight());
        panel.setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
        // Setting the origin to the centre after setSize makes the scale action grow from the
        // panel's middle.
        panel.setOrigin(Align.center);
        panel.setPosition(x, y);
        addActor(panel);

        // The panel starts at half size and eases to full size over 0.2 seconds.
        panel.setScale(0.5f, 0.5f);
        panel.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
