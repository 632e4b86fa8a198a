/*
 * Fills a triangle spanning the view's full bounds in one colour. Colour and direction come from
 * the Triangle styleable attributes and can be changed by setters that invalidate, so onDraw
 * rebuilds the path from the current size. Direction 1 points up, 2 right, 3 down, and 0 or any
 * other value left.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.tallavia.orderpad.R;

public class Triangle extends View {

    /**
     * Fallback colour when the layout sets no triangleColor.
     */
    private static int defaultColor = 0xFF888888;

    private int backgroundColor = defaultColor;
    private int direction = 0;
    private Paint paint;
    private Path path;

    public Triangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.Triangle,
                0, 0);
        try {
            // The finally block recycles the array even if a read fails.
            backgroundColor = a.getColor(R.styleable.Triangle_triangleColor, defaultColor);
            direction = a.getInt(R.styleable.Triangle_triangleDirection, 0);
        } finally {
            a.recycle();
        }

        // Created after the attributes are read so the paint starts with the configured colour.
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        this.invalidate();
    }

    /**
     * Does not call super, so it tints only the triangle and sets no background drawable; the null
     * check covers a call before initPaint.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        if (paint != null) {
            paint.setColor(color);
        }
        this.invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so a size change needs no extra handling.
        path = buildPath();
        canvas.drawPath(path, paint);
    }

    private Path buildPath() {
        Point p1 = new Point();
        Point p2 = new Point();
        Point p3 = new Point();

        int w = getWidth();
        int h = getHeight();

        // default is listed first but matches only when no case does.
        switch (direction) {
            default:
                p1.x = 0;
                // Integer division: with h 25 the apex sits at y 12.
                p1.y = h / 2;

                p2.x = w;
                p2.y = h;

                p3.x = w;
                p3.y = 0;
                break;
            case 1:
                p1.x = 0;
                p1.y = h;

                // For a 40 by 20 view this gives (0,20), (20,0), (40,20), a point at top centre.
                p2.x = w / 2;
                p2.y = 0;

                p3.x = w;
                p3.y = h;
                break;
            case 2:
                p1.x = 0;
                p1.y = 0;

                p2.x = 0;
                p2.y = h;

                p3.x = w;
                p3.y = h / 2;
                break;
            case 3:
                p1.x = 0;
                p1.y = 0;

                p2.x = w;
                p2.y = 0;

                p3.x = w / 2;
                p3.y = h;
                break;
        }

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        // close() adds the third edge back to p1.
        path.close();
        return path;
    }
}
