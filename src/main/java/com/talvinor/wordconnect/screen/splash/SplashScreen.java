/*
 * A stage shown at startup: a full-screen, opaque dark-blue rectangle with a logo centred on it.
 * The shape renderer is package-visible so ColorRectActor can draw with it, and dispose releases
 * it together with the logo texture.
 */
package com.talvinor.wordconnect.screen.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvinor.wordconnect.AssetLoader;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.ui.GameStage;

public class SplashScreen extends GameStage {
   final ShapeRenderer shapeRenderer = new ShapeRenderer();
   /**
    * The texture loads when the object is created, so construction needs a live graphics context.
    */
   private final Texture       logoTexture   = new Texture(Gdx.files.internal("atlas/loading/splash-logo.png"));

   public SplashScreen(AssetLoader asset) {
      Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
      // Linear filtering smooths the logo when it is scaled.
      this.logoTexture.setFilter(textureFilter, textureFilter);

      ColorRectActor colorRect = new ColorRectActor(this);
      colorRect.setPosition(0.0F, 0.0F);
      colorRect.setColor(0.0F, 0.0F, 0.5019608F, 1.0F);
      colorRect.setWidth(720.0F);
      colorRect.setHeight(GameConfig.screenHeight);
      // Added before the logo so the rectangle draws underneath it.
      this.addActor(colorRect);

      Image logo = new Image(this.logoTexture);
      logo.setPosition((720.0F - logo.getWidth()) / 2.0F, (GameConfig.screenHeight - logo.getHeight()) / 2.0F);
      this.addActor(logo);
   }

   public void act(float delta) {
      super.act(delta);
   }

   public void dispose() {
      // The logo texture and the shape renderer are owned by this stage, so they are released here
      // before the stage itself.
      this.logoTexture.dispose();
      this.shapeRenderer.dispose();
      super.dispose();
   }
}
