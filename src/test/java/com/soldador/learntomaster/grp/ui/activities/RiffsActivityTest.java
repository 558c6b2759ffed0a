/*
 * Robolectric tests reach the riffs screen as a user would, through the menu's button, then check
 * each note's band layout and the text each TextDrawableView draws. Going through the menu runs
 * MenuActivity.onCreate first, which sets the DENSITY the size checks read.
 */
package com.soldador.learntomaster.grp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldador.learntomaster.grp.models.TextDrawableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * At xhdpi the density is 2, so 60 density units are 120 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class RiffsActivityTest {

    /** Records the last drawText call instead of drawing. */
    private static class RecordingCanvas extends Canvas {
        /**
         * These hold only the latest call, so a view drawing several strings leaves its last one
         * here.
         */
        String text;
        float x;
        float y;
        float textSize;

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.textSize = paint.getTextSize();
        }
    }

    /**
     * The click starts nothing by itself; the intent recorded on the menu's shadow is used to
     * build RiffsActivity, so the riffs screen gets the intent the menu sent.
     */
    private static RiffsActivity openFromMenu() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0).performClick();
        return Robolectric.buildActivity(RiffsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsEachRiffNoteFullSizeInItsOwnBandBelowTheActionBar() {
        RiffsActivity riffs = openFromMenu();
        DisplayMetrics metrics = riffs.getResources().getDisplayMetrics();
        // onCreate copies these statics from the display metrics.
        assertEquals(metrics.widthPixels, RiffsActivity.ON_MEASURE_WIDTH);
        assertEquals(metrics.heightPixels, RiffsActivity.ON_MEASURE_HEIGHT);

        ViewGroup content = riffs.findViewById(android.R.id.content);
        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        String[] solfege = {"Sol3", "Li3", "Do4"};
        assertEquals(solfege.length, frame.getChildCount());
        int[] onScreen = new int[2];
        frame.getLocationOnScreen(onScreen);
        // The frame's top on screen must be no higher than the action bar's height.
        assertTrue(onScreen[1] >= riffs.getActionBar().getHeight());
        float bandTop = 0;
        // Bands must not overlap: each view's top is at or below the previous band's bottom, and
        // every bottom stays within the frame.
        for (int i = 0; i < solfege.length; i++) {
            TextDrawableView view = (TextDrawableView) frame.getChildAt(i);
            assertEquals(solfege[i], view.getDisplayText());
            // Each view is measured to the full screen, since it draws its band at its own offset.
            assertEquals(RiffsActivity.ON_MEASURE_WIDTH, view.getMeasuredWidth());
            assertEquals(RiffsActivity.ON_MEASURE_HEIGHT, view.getMeasuredHeight());
            // At density 2 this needs at least 120 pixels of drawable height.
            assertTrue(view.getDrawableHeight() >= 60 * MenuActivity.DENSITY);
            assertTrue(view.getY() >= bandTop);
            bandTop = view.getY() + view.getDrawableHeight();
            assertTrue(bandTop <= frame.getHeight());
        }
    }

    @Test
    public void drawsTheNoteCentredInItsBoxAtSixtyDensityUnits() {
        FrameLayout frame = (FrameLayout) ((ViewGroup) openFromMenu()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 holds the second riff note, A#3, whose solfege is Li3.
        TextDrawableView view = (TextDrawableView) frame.getChildAt(1);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);

        assertEquals("Li3", canvas.text);
        // 60 density units times density 2 gives a text size of 120.
        assertEquals(120f, canvas.textSize, 0f);
        assertEquals(view.getX() + view.getDrawableWidth() / 2, canvas.x, 0f);
        // The expected baseline is the box's vertical centre plus 30 pixels, a quarter of the 120
        // text size; horizontally the text sits at the box's centre.
        assertEquals(view.getY() + view.getDrawableHeight() / 2 + 120 / 4f, canvas.y, 0f);
    }
}
