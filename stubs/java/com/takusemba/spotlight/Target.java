// Stand-in for Spotlight (com.takusemba.spotlight, not served on Maven Central): one guide step, an anchor point, a shape and an overlay view.
package com.takusemba.spotlight;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.Nullable;

import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.shape.Shape;

public class Target {
    final PointF anchor;
    final Shape shape;
    @Nullable final View overlay;

    Target(PointF anchor, Shape shape, @Nullable View overlay) {
        this.anchor = anchor;
        this.shape = shape;
        this.overlay = overlay;
    }

    public static class Builder {
        private PointF anchor = new PointF(0f, 0f);
        private Shape shape = new Circle(100f);
        private View overlay;

        /** Anchor in window coordinates. */
        public Builder setAnchor(float x, float y) {
            anchor = new PointF(x, y);
            return this;
        }

        /** Anchor at the centre of the view, as laid out now. */
        public Builder setAnchor(View view) {
            int[] xy = new int[2];
            view.getLocationInWindow(xy);
            return setAnchor(xy[0] + view.getWidth() / 2f, xy[1] + view.getHeight() / 2f);
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Target build() {
            return new Target(anchor, shape, overlay);
        }
    }
}
