/*
 * A TitleBanner that shows the atlas region named by the praise text, or hides itself when that
 * text is empty.
 */
package com.talvinor.wordconnect.ui.gamescreen.hint;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.talvinor.wordconnect.hint.TitleBanner;

/**
 * The praise banner: a TitleBanner showing the region named by the praise. An empty praise hides
 * it.
 */
public class ProgressBar extends TitleBanner {

    public ProgressBar(TextureAtlas atlas) {
        super(atlas);
    }

    public void setText(String praise) {
        // An empty praise only hides the banner and keeps the previous sprite; a null praise
        // throws here.
        setVisible(!praise.isEmpty());
        if (!praise.isEmpty()) {
            setSprite(praise);
        }
    }
}
