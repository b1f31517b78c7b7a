/*
 * Draws the actor's bounds as a filled rectangle in the actor's colour, using the owning splash
 * screen's ShapeRenderer.
 */
package com.talvinor.wordconnect.screen.splash;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ColorRectActor extends Actor {
   final SplashScreen owner;

   ColorRectActor(SplashScreen splashScreen) {
      owner = splashScreen;
   }

   public void draw(Batch batch, float parentAlpha) {
      // The sprite batch must end before the shape renderer begins, and must restart afterwards so
      // later actors can draw.
      batch.end();
      owner.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
      owner.shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
      // The matrices are copied from the batch on every draw before the translate, so the
      // rectangle follows the stage camera and the offset does not build up.
      owner.shapeRenderer.translate(this.getX(), this.getY(), 0.0F);
      owner.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      owner.shapeRenderer.setColor(this.getColor());
      owner.shapeRenderer.rect(0.0F, 0.0F, this.getWidth(), this.getHeight());
      owner.shapeRenderer.end();
      batch.begin();
   }
}
