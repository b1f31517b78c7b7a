/*
 * Builds scene2d label and text-button styles and the dialog's yes and no buttons from the asset
 * loader. Each public button method fetches the dialog atlas and the same named font, sets that
 * font to white, and passes a pair of normal and pressed region names to one private style
 * builder. The three buttons therefore differ only in their images.
 */
package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvinor.wordconnect.AssetLoader;

public class UiFactory {
   public static Label.LabelStyle labelStyle(BitmapFont font, Color color) {
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = font;
      labelStyle.fontColor = color;

      return labelStyle;
   }

   /************************
    * Method: buttonStyle(...)
    */
   private static TextButton.TextButtonStyle buttonStyle(TextureAtlas atlas, BitmapFont font, String upImage, String downImage) {
      // The up drawable shows at rest and the down drawable while the button is held; both regions
      // come from the same atlas.
      TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
      style.font = font;
      style.up = new TextureRegionDrawable(atlas.findRegion(upImage));
      style.down = new TextureRegionDrawable(atlas.findRegion(downImage));

      return style;
   }

   /************************
    * Method: noButton(...)
    */
   public static TextButton noButton(AssetLoader asset, String label) {
      TextureAtlas atlas = asset.getTextureAtlas("dialog-atlas");

      BitmapFont font = asset.getFont("LUCIDA_SANS_43");
      // The colour is set on the font object itself, not on the style, so it also applies to
      // anything else drawing with that font instance.
      font.setColor(Color.WHITE);

      return new TextButton(label, buttonStyle(atlas, font, "btn-no-normal", "btn-no-pressed"));
   }

   /************************
    * Method: yesButton(...)
    */
   public static TextButton yesButton(AssetLoader asset, String label) {
      TextureAtlas atlas = asset.getTextureAtlas("dialog-atlas");

      BitmapFont font = asset.getFont("LUCIDA_SANS_43");
      font.setColor(Color.WHITE);

      return new TextButton(label, buttonStyle(atlas, font, "btn-yes-normal", "btn-yes-pressed"));
   }

   public static TextButton yesLargeButton(AssetLoader asset, String label) {
      TextureAtlas atlas = asset.getTextureAtlas("dialog-atlas");

      BitmapFont font = asset.getFont("LUCIDA_SANS_43");
      font.setColor(Color.WHITE);

      return new TextButton(label, buttonStyle(atlas, font, "btn-yes-large-normal", "btn-yes-large-pressed"));
   }
}
