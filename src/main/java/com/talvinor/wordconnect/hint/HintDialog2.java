/*
 * Builds a modal hint dialog as one group. A full-width dimming layer sits under a content group
 * holding the panel, close button and two centred captions. A looping hand animation is built here
 * but added only when addActorWithHand is called, which puts it above whatever actor the caller
 * passes.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.TileUtils;

public class HintDialog2 extends Group {

    private Group content;
    private Actor closeButton;
    private Actor hand;

    public HintDialog2(AssetLoader assets) {
        TextureAtlas atlas = assets.getTextureAtlas("background");
        BitmapFont fontLarge = assets.getFont("multicolore-47");
        BitmapFont fontSmall = assets.getFont("multicolore-32");

        // Dim background
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        // The 1x1 pixel is black at 60% alpha, and the Image stretches it below to cover the view
        // as a translucent dimming layer.
        pixmap.setColor(new Color(0, 0, 0, 0.6f));
        pixmap.fillRectangle(0, 0, 1, 1);
        Texture dimTexture = new Texture(pixmap);
        // The Texture has already uploaded the pixel data, so the pixmap is no longer needed.
        pixmap.dispose();
        Actor dim = new Image(dimTexture);
        dim.setSize(720, GameConfig.screenHeight);
        addActor(dim);

        // Dialog content
        content = new Group();

        // Dialog background, centred horizontally
        Sprite bgSprite = atlas.createSprite("dialog_bg");
        float panelX = GeometryUtils.centerX(bgSprite.getWidth());
        float panelY = 400;
        Actor dialogBg = new DialogBgActor(this,bgSprite);
        // The sprite's position is set first only so the next line can copy it into the actor's
        // bounds.
        bgSprite.setPosition(panelX,  panelY);
        dialogBg.setBounds(bgSprite.getX(), bgSprite.getY(), bgSprite.getWidth(), bgSprite.getHeight());
        content.addActor(dialogBg);

        // Close button
        Sprite closeSprite = atlas.createSprite("cancel-small");
        closeButton = new CloseButtonActor(this,closeSprite);
        // Places the close button 40 units in from the panel's top-right corner: with the panel's
        // right edge at 620 and top at 900, it sits at (580, 860).
        closeSprite.setPosition(
                dialogBg.getRight() - 40,
                dialogBg.getTop() - 40);
        closeButton.setBounds(closeSprite.getX(), closeSprite.getY(), closeSprite.getWidth(), closeSprite.getHeight());
        content.addActor(closeButton); // draw on top



        // Title
        float labelX = dialogBg.getX() +
                (dialogBg.getWidth() - TileUtils.textWidth(fontLarge, "GET STUCK?")) / 2f;

        // Title x centres the measured width of "GET STUCK?" in the panel: a panel at x 60, 600
        // wide, with text 400 wide gives 60 + (600 - 400) / 2 = 160.
        content.addActor(new StuckLabel(this, fontLarge, labelX, dialogBg));
        //Hint label
        float labelHintX = dialogBg.getX() +
                (dialogBg.getWidth() - TileUtils.textWidth(fontSmall, "Use the hint to find clues!")) / 2f;
        // The caption's x is centred the same way using the small font, while its y is read from
        // the panel on every frame.
        content.addActor(new HintTextActor(this, fontSmall, labelHintX, dialogBg));

        //Hand animation
        Sprite handSprite = atlas.createSprite("hand");
        hand = new HandActor(this, handSprite);
        handSprite.setPosition(170, 20);
        hand.setBounds(handSprite.getX(), handSprite.getY(), handSprite.getWidth(), handSprite.getHeight());
        // The moveTo targets are computed once from the starting x of 170, so the hand loops
        // between x 145 and 175 rather than drifting. Each cycle waits 0.2 s, slides left over 0.6
        // s, waits 0.2 s, then returns over 0.2 s.
        hand.addAction(Actions.forever(Actions.sequence(
                Actions.delay(0.2f),
                Actions.moveTo(hand.getX() - 25, hand.getY(), 0.6f),
                Actions.delay(0.2f),
                Actions.moveTo(hand.getX() + 5, hand.getY(), 0.2f)
        )));

        // Added after the dim layer, so the content draws over it.
        addActor(content);
    }

    public Actor getCloseButton(){ return closeButton;}

    /* Adds the given actor, then the animated hand on top of it. */
    public void addActorWithHand(Actor actor){
        // Group.addActor first detaches an actor from any current parent, so repeated calls move
        // the hand to the top again instead of adding it twice.
        addActor(actor);
        addActor(hand);
    }

}
