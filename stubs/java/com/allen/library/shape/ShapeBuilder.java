// Stand-in for the ShapeView library (not served by any registry): the shape a view draws as its
// background, kept per view so each call changes only the colour it sets.
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

    private Integer solidColor;
    private Integer strokeColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the shape as the view's background; a stroke is 1dp wide. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null) {
            drawable.setStroke(Math.round(view.getResources().getDisplayMetrics().density), strokeColor);
        }
        view.setBackground(drawable);
    }
}
