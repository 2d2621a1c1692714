// Stand-in for Spotlight (com.takusemba.spotlight, not served on Maven Central): the outline a target cuts out of the overlay.
package com.takusemba.spotlight.shape;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Unlike Spotlight, whose Shape draws itself onto a Canvas with a Paint and carries a duration and
 * an interpolator, this stub only adds an outline to a Path.
 */
public interface Shape {
    /** Adds this shape, centred on point and scaled by value (0..1), to the given path. */
    void addTo(Path path, PointF point, float value);
}
