/*
 * Builds the hint button as a group: a skinned Button, with an icon actor on top that loops an
 * attention animation. The button and icon positions are fixed offsets inside the group, and the
 * group itself is sized and placed by its caller.
 */
package com.talvinor.wordconnect.hint;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AssetLoader;

public class HintButton extends Group {
    public HintButton(AssetLoader assetLoader) {
        TextureAtlas atlas = assetLoader.getTextureAtlas("atlas-2");
        Button button = new Button(assetLoader.getSkin("hint-button"), "default");
        button.setPosition(6, 7);


        addActor(button);

        // The icon is added after the button so it draws above it.
        Actor hint = new HintIconActor(atlas);
        hint.setPosition(48, 53);
        // The origin is computed from the icon's size at this moment, so the scale and wobble
        // pivot at its bottom centre.
        hint.setOrigin(Align.bottom);

       // One cycle lasts 3.8 s: a 3 s pause, 0.2 s to tint and grow to 110%, 0.2 s each to tilt to
       // -30° and +30°, then 0.1 s back to upright and 0.1 s back to full size. The final white
       // tint has no duration, so it applies at once and removes the tint before the next pause.
       hint.addAction(forever(
               sequence(
                       delay(3f),
                       parallel(color(Color.valueOf("ffd42aff"), 0.2f), scaleTo(1.1f, 1.1f, 0.2f)),
                       rotateTo(-30, 0.2f),
                       rotateTo(30, 0.2f),
                       rotateTo(0, 0.1f),
                       scaleTo(1f, 1f, 0.1f),
                       color(Color.WHITE)
               )
       ));

        addActor(hint);
    }
}
