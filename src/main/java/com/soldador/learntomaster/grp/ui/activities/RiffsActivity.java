package com.soldador.learntomaster.grp.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.soldador.learntomaster.grp.models.Note;
import com.soldador.learntomaster.grp.models.TextDrawableView;

/**
 * Shows a riff as its notes' solfege names, one band per note, one below the other.
 */
public class RiffsActivity extends Activity {

    /**
     * Every TextDrawableView is a full-screen overlay that draws at its own offset, so these are
     * the screen's size in pixels.
     */
    public static int ON_MEASURE_WIDTH;
    public static int ON_MEASURE_HEIGHT;

    private final Note[] riff = {
            new Note("G3", Note.DEFAULT_DURATION_MS),
            new Note("A#3", Note.DEFAULT_DURATION_MS),
            new Note("C4", Note.DEFAULT_DURATION_MS)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ON_MEASURE_WIDTH = metrics.widthPixels;
        ON_MEASURE_HEIGHT = metrics.heightPixels;

        // 80 density-independent units a band leaves room around the 60 unit text.
        int bandHeight = (int) (80 * metrics.density);
        FrameLayout frameLayout = new FrameLayout(this);
        for (int i = 0; i < riff.length; i++) {
            frameLayout.addView(new TextDrawableView(this, 0, i * bandHeight, ON_MEASURE_WIDTH,
                    bandHeight, riff[i].getSolfegeName()));
        }
        setContentView(frameLayout);
    }
}
