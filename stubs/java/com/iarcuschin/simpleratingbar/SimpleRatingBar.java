// Stand-in for the SimpleRatingBar library (not served by any registry): five stars, filled up
// to the rating set with setRating (fractions fill part of a star).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are ignored here, so the count of five, the 16dp size and the colours are
     * fixed. The library reads its star count, size and colours from srb_ attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    /** Wraps to five stars of 16dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + (float) Math.cos(angle) * radius;
            float y = size / 2 + (float) Math.sin(angle) * radius;
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(i * size, 0);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            canvas.clipRect(0, 0, size * fill, size);
            paint.setColor(0xFFFFB400);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
