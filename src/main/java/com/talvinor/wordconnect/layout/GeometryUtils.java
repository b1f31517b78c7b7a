/*
 * Small layout helpers that centre a width on the 720-unit-wide screen, centre a height on the
 * configured screen height, and average a list of points; for example, centerX(508) is (720 - 508)
 * / 2 = 106.
 */
package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.GameConfig;

import java.util.List;

public class GeometryUtils {
    public static float centerX(float width) {
        return (720.0F - width) / 2;
    }

    public static Vector2 centroid(List<Vector2> positions) {
        if (positions == null) {
            return new Vector2();
        }

        float positionX = 0;
        float positionY = 0;


        for (Vector2 p : positions) {
            positionX += p.x;
            positionY += p.y;
        }

        // A null list gives the origin; an empty list divides zero by zero and yields NaN for both
        // coordinates.
        return new Vector2(positionX / positions.size(), positionY / positions.size());
    }

    public static float centerY(float height) {
        return (GameConfig.screenHeight - height) / 2;
    }
}
