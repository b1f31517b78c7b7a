/*
 * Renders a swipe trail as a thick filled stroke along a Catmull-Rom spline through a list of
 * points, coloured by LineState. setPath rebuilds the spline, and the constructor calls it with
 * NORMAL. draw pauses the scene2d batch and draws with the actor's own ShapeRenderer, using the
 * batch's matrices offset by the actor position. It then restarts the batch.
 */
package com.talvinor.wordconnect.hint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvinor.wordconnect.gamescreen.LineState;

import java.util.List;

public class SwipePathActor extends Actor {
    private CatmullRomSpline<Vector2> path;
    private ShapeRenderer renderer;
    private Color color;

    public SwipePathActor(List<Vector2> list) {
        renderer = new ShapeRenderer();
        this.color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
        setPath(list, LineState.NORMAL);
    }

    /**
     * NORMAL and any unlisted state give opaque white; CORRECT, WRONG and BONUS each map to their
     * own fixed colour.
     */
    private Color stateColor(LineState state) {
        switch (state) {
            case NORMAL: return new Color(1.0f, 1.0f, 1.0f, 1.0f);
            case CORRECT: return Color.valueOf("44aa00ff");
            case WRONG: return Color.valueOf("ff5555ff");
            case BONUS: return Color.valueOf("ff9955ff");
        }

        return new Color(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void setPath(List<Vector2> list, LineState state) {
        if (list.size() > 0) {
            this.color = stateColor(state);

            // one extra slot at each end, plus a second point when only one is given
            int len = list.size() == 1
                        ? list.size() + 3
                        : list.size() + 2;

            // Three points A, B, C give len 5 and end as [A, A, B, C, C]. A single point P gives
            // len 4 and ends as [P, P, P+(0.1,0.1), P+(0.1,0.1)], so the spline has a short
            // segment to draw.
            Vector2[] points = new Vector2[len];

            for (int i = 0; i < list.size(); i++) {
                // The caller's Vector2 objects are stored here themselves, not copies.
                points[i+1] = list.get(i);

                // This is true only for a one-element list, so the loop runs once and this fills
                // slot 2.
                if (list.size() == 1) {
                    points[2] = new Vector2(list.get(0).x + 0.1f, list.get(0).y + 0.1f);
                }
            }

            // repeat the end points so the spline runs through the first and last ones
            points[0] = new Vector2();
            points[0].x = points[1].x;
            points[0].y = points[1].y;

            points[points.length - 1] = new Vector2();
            points[points.length - 1].x = points[points.length - 2].x;
            points[points.length - 1].y = points[points.length - 2].y;


            this.path = new CatmullRomSpline<>(points, false);
        } else {
            // An empty list gives a spline with no control points, which draw skips. The colour
            // from the last non-empty path is kept.
            this.path = new CatmullRomSpline<>();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Vector2[] p = this.path.controlPoints;

        if (p != null && p.length > 0) {
            // The batch must be ended while the ShapeRenderer draws, and begun again before
            // returning, because the parent keeps drawing with it.
            batch.end();
            renderer.setProjectionMatrix(batch.getProjectionMatrix());
            renderer.setTransformMatrix(batch.getTransformMatrix());
            // Matching the batch's matrices and shifting by the actor's x and y puts the shapes in
            // the same space as the sprites around them.
            renderer.translate(getX(), getY(), 0);
            renderer.begin(ShapeRenderer.ShapeType.Filled);
            renderer.setColor(this.color);

            float smoothness = 1000;

            // v runs 0, 0.001, …, 0.999. Each step draws a 16-wide segment from valueAt(v) back to
            // valueAt(v - 0.01), so neighbouring segments overlap and leave no gaps.
            for (int i = 0; i < smoothness; i++) {
                float v = (float) i / smoothness;
                Vector2 position = new Vector2();
                Vector2 position2 = new Vector2();
                path.valueAt(position, v);
                path.valueAt(position2, v - 0.01f);
                renderer.rectLine(position.x, position.y,
                        position2.x, position2.y,
                        16);

                // Circles of radius 8, half the line width, round off the first and last segment
                // ends; each end position is also logged.
                if (i == 0) {
                    renderer.circle(position2.x, position2.y, 8);
                    Gdx.app.log("position", "x: " + position2.x + "; y: " + position2.y);
                }

                if (i == (int)smoothness - 1) {
                    renderer.circle(position.x, position.y, 8);
                    Gdx.app.log("position", "x: " + position.x + "; y: " + position.y);
                }

            }

            renderer.end();

            batch.begin();
        }
    }

}
