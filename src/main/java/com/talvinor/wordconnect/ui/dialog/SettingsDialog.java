/*
 * A settings overlay: a translucent black layer covers the whole screen, and above it sits a panel
 * with a ribbon title, music and sound toggle buttons and a Save button. Positions inside the
 * panel are set relative to the board image at the panel's origin. The whole panel is then centred
 * on screen and animated from half size to full. The toggles and the Save button get listener
 * objects built with this dialog, and setCallback stores a ToggleListener in a package-visible
 * field.
 */
package com.talvinor.wordconnect.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.layout.GeometryUtils;
import com.talvinor.wordconnect.layout.UiFactory;
import com.talvinor.wordconnect.gamescreen.ToggleListener;
import com.talvinor.wordconnect.settings.SettingsManager;

public class SettingsDialog extends Group {
   ToggleListener callback;
   private Group             panel;
   public  Button musicButton;
   public  Button soundButton;
   private SettingsManager   prefs    = new SettingsManager();


   public SettingsDialog(AssetLoader asset) {
      TextureAtlas atlas = asset.getTextureAtlas("dialog-atlas");

      Skin soundSkin = asset.getSkin("button-sound-on-off");
      Skin musicSkin = asset.getSkin("button-music-on-off");

      Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
      pixmap.setColor(new Color(0, 0, 0, 0.6F));
      pixmap.fillRectangle(0, 0, 1, 1);
      Texture pixmaptex = new Texture(pixmap);
      // The texture holds its own copy of the pixel data, so the 1x1 pixmap can be released at
      // once; that single pixel is then stretched over the screen at 60% black.
      pixmap.dispose();

      Image background = new Image(pixmaptex);
      background.setSize(720.0F, GameConfig.screenHeight);
      addActor(background);


      panel = new Group();

      Sprite boardSprite = atlas.createSprite("dialog-bg");


      Image board = new Image(boardSprite);
      board.setSize(508, 431);
      panel.addActor(board);

      Sprite riboonSprite = atlas.createSprite("riboon-banner");
      Image riboon = new Image(riboonSprite);
      // Centred horizontally on the board, with its bottom edge set 55 units below the board's
      // top.
      riboon.setPosition((board.getX() + ((board.getWidth() - riboon.getWidth()) / 2)), board.getTop() - 55);

      panel.addActor(riboon);

      Sprite windowTextSprite = atlas.createSprite("text-setting");


      Image text = new Image(windowTextSprite);

      // Centred on the ribbon, with its bottom edge 65 units below the ribbon's top.
      text.setPosition((riboon.getX() + ((riboon.getWidth() - text.getWidth()) / 2)), riboon.getTop() - 65);
      panel.addActor(text);


      musicButton = new Button(musicSkin);
      // A checked toggle shows the off state, so the stored preference is negated.
      musicButton.setChecked(!prefs.isSoundEnabled());
      musicButton.addListener(new MusicToggleListener(this));

      soundButton = new Button(soundSkin);
      soundButton.setChecked(!prefs.isMusicEnabled());
      soundButton.addListener(new SoundToggleListener(this));

      musicButton.setPosition(120, riboon.getY() - 200);
      // The sound toggle sits 70 units right of the music toggle on the same baseline, and both
      // are 200 units below the ribbon's bottom.
      soundButton.setPosition(musicButton.getRight() + 70, musicButton.getY());


      panel.addActor(musicButton);
      panel.addActor(soundButton);

      TextButton yesButton = UiFactory.yesLargeButton(asset, "Save");
      yesButton.setPosition((board.getX() + ((board.getWidth() - yesButton.getWidth()) / 2)), board.getY() + 30);
      yesButton.addListener(new DismissListener(this));
      panel.addActor(yesButton);


      float panelX = GeometryUtils.centerX(board.getWidth());

      float panelY = GeometryUtils.centerY(board.getHeight());

      panel.setSize(board.getWidth(), board.getHeight());
      // The size must be set before the origin, because Align.center resolves against the current
      // size; the scale-up then grows the panel from its middle.
      panel.setOrigin(Align.center);
      panel.setPosition(panelX, panelY);


      addActor(panel);
      panel.setScale(0.5F, 0.5F);
      // The panel starts at half scale and reaches full size in 0.2 seconds with a pow3 ease.
      panel.addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.pow3));
   }

   public void setCallback(ToggleListener callback) {
      this.callback = callback;
   }

}
