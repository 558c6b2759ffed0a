package com.soldador.learntomaster.grp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.soldador.learntomaster.grp.R;

/**
 * The app's start: a menu whose one entry opens the riffs screen.
 */
public class MenuActivity extends Activity {

    /**
     * The screen's density, read by the views that size their text in density-independent units.
     */
    public static float DENSITY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DENSITY = getResources().getDisplayMetrics().density;

        Button riffsButton = new Button(this);
        riffsButton.setText(R.string.riffs);
        riffsButton.setOnClickListener(v -> startActivity(new Intent(this, RiffsActivity.class)));
        setContentView(riffsButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
