package com.zy.gamapp.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bcm.panliao.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.feature.dynamic.dynamic.DynamicFragment;
import com.zy.gamapp.ui.home.homefragment.HomeFragment;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamlib.base.popmanager.PopManager;

/**
 * The launcher: hosts the app's top-level pages (home, entertainment, mine) behind a bottom bar.
 * A page is created the first time its tab is chosen and kept (hidden) while another one shows.
 */
public class HomeActivity extends AppCompatActivity {
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_entertainment, R.id.tab_mine};

    private int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo.getInstance().signIn(null);
        setContentView(R.layout.activity_home);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showPage(page));
        }
        showPage(0);
    }

    /** The fragment of a page, or null where that page is not part of the app yet. */
    protected Fragment createPage(int page) {
        switch (page) {
            case 0:
                return new HomeFragment();
            default:
                return null;
        }
    }

    public void showPage(int page) {
        if (page == currentPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(pageTag(i));
            if (i == page && fragment == null) {
                fragment = createPage(i);
                if (fragment != null) {
                    transaction.add(R.id.home_container, fragment, pageTag(i));
                }
            } else if (fragment != null) {
                if (i == page) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            findViewById(TAB_IDS[i]).setSelected(i == page);
        }
        transaction.commitNow();
        currentPage = page;
        updatePopPage();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Called when the visible page changes (HomeFragment calls it on its own page changes too). */
    public void updatePopPage() {
        // PopManager positions: the mine page is "4"; on the home page it is the visible tab of
        // its pager: 广场 (tab 0) "2", 推荐 (tab 1) "1"; the other pages and tabs have no popups.
        String position = null;
        if (currentPage == 2) {
            position = "4";
        } else if (currentPage == 0) {
            Fragment home = getSupportFragmentManager().findFragmentByTag(pageTag(0));
            if (home instanceof ManHomeFragment) {
                // The 推荐 page hosted on its own (before HomeFragment takes it over) is position "1".
                position = "1";
            } else if (home instanceof HomeFragment) {
                Fragment tab = ((HomeFragment) home).getCurrentFragment();
                position = tab instanceof DynamicFragment ? "2" : tab instanceof ManHomeFragment ? "1" : null;
                if (tab == null) {
                    // The visible tab's page does not exist yet (first show): look again once it runs.
                    home.getChildFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                    updatePopPage();
                                }
                            }, false);
                }
            }
        }
        PopManager.Companion.getInstance().setVisiblePosition("HomeActivity", position);
    }

    private static String pageTag(int page) {
        return "page" + page;
    }
}
