/*
 * Copies the given fragments into a private list and installs a FragmentStateAdapter on the pager
 * that serves its pages from that copy, so the page count and order are fixed when bind is called.
 */
package com.zy.gamapp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/** Puts a fixed list of fragments into a ViewPager2 as its pages. */
public final class PagerBinder {
    private PagerBinder() {
    }

    public static void bind(ViewPager2 viewPager, FragmentManager fragmentManager, Lifecycle lifecycle,
                            List<? extends Fragment> fragments) {
        // Because of this copy, fragments added to or removed from the caller's list after binding
        // are not shown, and getItemCount keeps this call's size.
        final List<Fragment> pages = new ArrayList<>(fragments);
        viewPager.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the stored instance for each position, from 0 to size minus 1, rather
                // than building a new fragment.
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
    }
}
