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
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, bar.getChildCount());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.findViewById(R.id.tab_mine).performClick();
        assertEquals(2, activity.getCurrentPage());
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
    }

    @Test
    public void firstCommitResourceIdsHoldAtRunTime() {
        // the value com/zy/gamapp/feature/dynamic/R$mipmap.java gives this image
        assertEquals(2131755507, R.mipmap.zentetec_bg_mine_top);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("zentetec_bg_mine_top", activity.getResources().getResourceEntryName(2131755507));
        assertNotNull(activity.getDrawable(2131755507));
    }
}
