/*
 * Draws a text label with a one-pixel black shadow, centred in a rectangle given by x, y, width
 * and height, then paints over the same rectangle an oval that the constructor makes fully
 * transparent. Position and size are kept in plain int fields instead of View's layout position,
 * and the measured size comes from fixed constants.
 */
package com.soldador.learntomaster.grp.models;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

import com.soldador.learntomaster.grp.ui.activities.MenuActivity;
import com.soldador.learntomaster.grp.ui.activities.RiffsActivity;

/**
 * View that draws centred text over an oval drawable.
 */
public class TextDrawableView extends View {

    public static final String LOG_TAG = "learntomaster";
    private Paint paint;
    /**
     * Its bounds are set once in the constructor, so later setX, setY or size setters move the
     * text but not the oval.
     */
    private ShapeDrawable mDrawable;
    private String displayText;
    private int drawableWidth;
    private int drawableHeight;
    private int x;
    private int y;

    public TextDrawableView(Context context, int x, int y, int width, int height,
                            String displayText) {

        super(context);

        this.x = x;
        this.y = y;
        drawableWidth = width;
        drawableHeight = height;
        setDisplayText(displayText);

        paint = new Paint();
        mDrawable = new ShapeDrawable(new OvalShape());
        mDrawable.getPaint().setColor(0xfffcd116);
        // Alpha 0 hides the oval, though onDraw still draws it every time.
        mDrawable.setAlpha(0);
        mDrawable.setBounds(this.x, this.y, this.x + drawableWidth, this.y + drawableHeight);
        mDrawable.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paint.setColor(0xfffcd116);
        // Text size is 60 scaled by MenuActivity.DENSITY, giving 120 px at a density of 2; the
        // same value sets the vertical offset below.
        int pixels = (int) (60 * MenuActivity.DENSITY);
        paint.setTextSize(pixels);
        paint.setTypeface(Typeface.SERIF);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setShadowLayer(1f, 1f, 1f, Color.BLACK);
        // Align.CENTER centres the text on x + width/2 (integer division). The baseline sits a
        // quarter of the text size below the vertical centre so the glyphs land roughly
        // mid-rectangle: y 0, height 200 and size 120 give a baseline at 130.
        canvas.drawText(displayText, this.x + drawableWidth / 2,
                this.y + drawableHeight/2 + (pixels / 4f), paint);

        mDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the parent's measure specs and always reports the RiffsActivity constants.
        setMeasuredDimension(RiffsActivity.ON_MEASURE_WIDTH, RiffsActivity.ON_MEASURE_HEIGHT);
    }

    /**
     * Returns the stored field, not View's layout position plus translation. setX(int) and
     * setY(int) overload View's float setters without calling them and make no invalidate call, so
     * they only move where the next onDraw places the text.
     */
    @Override
    public float getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDrawableWidth(int width) {
        drawableWidth = width;
    }

    public int getDrawableWidth () {
        return drawableWidth;
    }

    public void setDrawableHeight(int height) {
        drawableHeight = height;
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }
}
