/*
 * Starts HomeActivity through its full lifecycle under Robolectric and checks that the bottom bar
 * shows three tabs and switches pages when a tab is tapped, and that a fixed resource id still
 * resolves to its image at run time.
 */
package com.zy.gamapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.bcm.panliao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsWithItsBottomBarOnTheFirstPage() {
        // setup drives create, start and resume, so the layout and bottom bar are built.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, bar.getChildCount());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.findViewById(R.id.tab_mine).performClick();
        // The tab_mine tab is page index 2 of the three.
        assertEquals(2, activity.getCurrentPage());
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        controller.pause().stop().destroy(); // its pages leave the event bus
    }

    @Test
    public void idsOfTheResourceIdTablesHoldAtRunTime() {
        // the value com/zy/gamapp/feature/dynamic/R$mipmap.java gives this image
        assertEquals(2131755507, R.mipmap.zentetec_bg_mine_top);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Mapping the fixed id back to its entry name and loading its drawable shows that the
        // literal still matches the resource tables the app runs with.
        assertEquals("zentetec_bg_mine_top", activity.getResources().getResourceEntryName(2131755507));
        assertNotNull(activity.getDrawable(2131755507));
        controller.pause().stop().destroy();
    }
}
