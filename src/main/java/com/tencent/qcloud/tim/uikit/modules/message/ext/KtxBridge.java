package com.tencent.qcloud.tim.uikit.modules.message.ext;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/** Ties a tab strip to a pager: one tab per page, titled in order. */
public class KtxBridge {
    public static void bind(ViewPager2 viewPager, TabLayout tabLayout, List<String> titles) {
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(position < titles.size() ? titles.get(position) : "")).attach();
    }
}
