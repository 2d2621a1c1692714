// Stand-in for Spotlight (com.takusemba.spotlight, not served on Maven Central): a round hole of the given radius in pixels.
package com.takusemba.spotlight.shape;

import android.graphics.Path;
import android.graphics.PointF;

public class Circle implements Shape {
    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }

    @Override
    public void addTo(Path path, PointF point, float value) {
        path.addCircle(point.x, point.y, radius * value, Path.Direction.CW);
    }
}
