/*
 * Builds the hint prompt: a full-screen dim overlay, then a dialog panel with a cancel button and
 * two centred text lines, then the supplied watch-ad button, and a hand pointer that bobs over
 * that button. Every position is read from the watch-ad button while the constructor runs. That
 * button must therefore be placed before this dialog is built, and moving it later leaves the
 * panel and hand where they were. Children draw in the order they are added, so the overlay is at
 * the back and the hand is on top.
 */
package com.talvinor.wordconnect.hint;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.TileUtils;

public class HintDialog extends Group {
    private Group content;
    private Actor cancel;
    private Actor hand;

    public HintDialog(AssetLoader assetLoader, WatchAdButton watchAdButton) {
        TextureAtlas atlas = assetLoader.getTextureAtlas("background");
        BitmapFont headingFont = assetLoader.getFont("multicolore-47");
        BitmapFont font = assetLoader.getFont("multicolore-32");

        // A single semi-transparent black pixel, stretched into the overlay below.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(new Color(0f, 0f, 0f, 0.6f));
        pixmap.fillRectangle(0, 0, 1, 1);

        // The texture holds the pixel data, so the pixmap can be disposed straight after.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        Actor overlay = new Image(texture);
        // The overlay covers 720 units of width and the full configured screen height.
        overlay.setSize(720, GameConfig.screenHeight);
        addActor(overlay);

        this.content = new Group();

        Sprite bgSprite = atlas.createSprite("dialog_bg");
        // Only the width is forced to 645; the sprite keeps its own height.
        bgSprite.setSize(645, bgSprite.getHeight());
        float dialogCenterX = GeometryUtils.centerX(bgSprite.getWidth());


        Actor bgImage = new DialogBackgroundActor(this, bgSprite);
        // The sprite is placed 100 above the ad button's top, and the actor's bounds are then
        // copied from it. Later code positions against this actor, so this must come first.
        bgSprite.setPosition(dialogCenterX, watchAdButton.getTop() + 100);
        bgImage.setBounds(bgSprite.getX(), bgSprite.getY(),
                bgSprite.getWidth(), bgSprite.getHeight());
        this.content.addActor(bgImage);

        Sprite cancelSprite = atlas.createSprite("cancel-small");
        this.cancel = new CancelButtonActor(this, cancelSprite);
        // This uses bgImage's bounds, which are set just above: the cancel button sits 40 in from
        // the panel's top-right corner.
        cancelSprite.setPosition(bgImage.getRight() - 40, bgImage.getTop() - 40);
        cancel.setBounds(cancelSprite.getX(), cancelSprite.getY(),
                cancelSprite.getWidth(), cancelSprite.getHeight());
        this.content.addActor(cancel);

        // Centres the heading in the panel. For a 645-wide panel and 245-wide text, the offset is
        // (645 - 245) / 2 = 200 from the panel's x.
        float x = bgImage.getX() + (bgImage.getWidth() - TileUtils.textWidth(headingFont, "Need Hint?")) / 2;

        this.content.addActor(new NeedHintLabel(this, headingFont, x, bgImage));

        x = bgImage.getX() + (bgImage.getWidth() - TileUtils.textWidth(font, "Watch a video to get free hint!")) / 2;

        this.content.addActor(new WatchVideoHintLabel(this, font, x, bgImage));

        Sprite handSprite = atlas.createSprite("hand");
        // The hand starts at the ad button's x, 10 below its y, and is turned -90° about its
        // centre.
        handSprite.setPosition(watchAdButton.getX(), watchAdButton.getY() - 10);
        this.hand = new DialogHandActor(this, handSprite);
        this.hand.setOrigin(Align.center);
        this.hand.setRotation(-90f);

        this.hand.setBounds(handSprite.getX(), handSprite.getY(),
                handSprite.getWidth(), handSprite.getHeight());

        // Both moveTo targets capture the hand's coordinates now. Each loop waits 0.2 s, rises 30
        // over 0.6 s, waits 0.2 s, then drops back over 0.2 s.
        this.hand.addAction(forever(sequence(delay(0.2f),
                moveTo(this.hand.getX(), this.hand.getY() + 30, 0.6f),
                delay(0.2f),
                moveTo(this.hand.getX(), this.hand.getY(), 0.2f)
        )));

        addActor(this.content);
        // The watch-ad button becomes a child of this dialog, drawn above the panel and below the
        // hand.
        addActor(watchAdButton);
        addActor(this.hand);
    }

    /**
     * Returns the cancel actor built in the constructor, placed at the panel's top-right.
     */
    public Actor getCancelButton() {
        return this.cancel;
    }
}
