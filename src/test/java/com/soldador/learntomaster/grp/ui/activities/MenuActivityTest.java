/*
 * Robolectric starts the menu from the package's launch intent, checks the density it records,
 * then clicks its button and expects RiffsActivity to be the next activity started.
 */
package com.soldador.learntomaster.grp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The xhdpi qualifier gives a density of 2, which the DENSITY assertion expects exactly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MenuActivityTest {

    @Test
    public void launcherOpensMenuWhoseButtonStartsRiffs() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs onCreate through resume, so DENSITY and the button exist before the
        // assertions.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

        assertEquals(2f, MenuActivity.DENSITY, 0f);
        ViewGroup content = menu.findViewById(android.R.id.content);
        // The button is set as the content view itself, so it is the content frame's first child.
        Button riffs = (Button) content.getChildAt(0);
        assertEquals("Riffs", riffs.getText().toString());
        // The click only records the intent on the shadow, which is then read back to check its
        // target class.
        riffs.performClick();
        assertEquals(RiffsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
