/*
 * Builds a dialog that shows an extra-word count on a stacked layout of banner, title, counter
 * background and caption, with one large button below. The button's text depends on the count:
 * setScore labels it "Close" for "0" and "Collect" for anything else. CloseListener then uses that
 * text to decide whether to run the callback. The button gets no click handler until setCallback
 * is called.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.gamescreen.Callback;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.TileUtils;
import com.talvinor.wordconnect.layout.UiFactory;

public class ResultDialog extends Group {

    private Image background;
    private Group panel;
    private BitmapFont font;
    private String text;
    private Label label;
    /**
     * Package-private because CloseListener reads its text to decide whether to run the callback.
     */
    TextButton closeButton;
    private Callback callback;

    public ResultDialog(AssetLoader assets) {

        TextureAtlas atlas = assets.getTextureAtlas("dialog-atlas");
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
        Sprite bgSprite = atlas.createSprite("dialog-bg");
        background = new Image(bgSprite);
        panel.addActor(background);

        Image banner = new Image(atlas.createSprite("riboon-banner"));
        // The banner is centred horizontally and placed 55 below the background's top, so it
        // overlaps the top edge.
        banner.setPosition(background.getX() + (background.getWidth() - banner.getWidth()) / 2, background.getTop() - 55);
        panel.addActor(banner);

        Image extraWord = new Image(atlas.createSprite("text-extra-word"));
        // The title image is centred on the banner and sits 65 below the banner's top.
        extraWord.setPosition(banner.getX() + (banner.getWidth() - extraWord.getWidth()) / 2, banner.getTop() - 65);
        panel.addActor(extraWord);

        Image counterBG = new Image(atlas.createSprite("extra-word-count-bg"));
        // The counter background is centred and placed 220 below the banner's bottom edge.
        counterBG.setPosition(background.getX() + (background.getWidth() - counterBG.getWidth()) / 2, banner.getY() - 220);
        panel.addActor(counterBG);

        text = "0";
        label = new Label(text, UiFactory.labelStyle(font, Color.WHITE));
        // The label is centred using the pixel width of the initial "0", and setScore recomputes
        // this for each new score.
        label.setPosition(background.getX() + (background.getWidth() - TileUtils.textWidth(font, text)) / 2, counterBG.getY() + 40);
        panel.addActor(label);

        Image decBG = new Image(atlas.createSprite("text-extra-word-value"));
        // The caption image sits 120 below the label's bottom edge.
        decBG.setPosition(background.getX() + (background.getWidth() - decBG.getWidth()) / 2, label.getY() - 120);
        panel.addActor(decBG);

        closeButton = UiFactory.yesLargeButton(assets, "Close");
        // The close button is centred and sits 30 above the background's bottom edge.
        float x = background.getX() + (background.getWidth() - closeButton.getWidth()) / 2;
        float y = background.getY() + 30;
        closeButton.setPosition(x, y);
        panel.addActor(closeButton);

        x = GeometryUtils.centerX(background.getWidth());
        y = GeometryUtils.centerY(background.getHeight());
        panel.setSize(background.getWidth(), background.getHeight());
        panel.setOrigin(Align.center);
        panel.setPosition(x, y);
        addActor(panel);

        panel.setScale(0.5f, 0.5f);
        panel.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3));
    }

    /**
     * Each call attaches another CloseListener to the close button, and a click runs every
     * attached listener.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        closeButton.addListener(new CloseListener(this, callback));
    }

    /**
     * The score must be non-null, because equals is called on it.
     */
    public void setScore(String score) {
        text = score;
        // The width is measured with the dialog's font, matching the label style. For example, a
        // background at x = 0 that is 600 wide, with an 80-wide score, gives x = 260.
        float x = background.getX() + (background.getWidth() - TileUtils.textWidth(font, text)) / 2;
        label.setText(text);
        label.setX(x);
        // The string compare means only the exact text "0" yields "Close". A value such as "00"
        // still shows "Collect".
        if(score.equals("0")){
            closeButton.setText("Close");
        }else{
            closeButton.setText("Collect");
        }

    }
}
