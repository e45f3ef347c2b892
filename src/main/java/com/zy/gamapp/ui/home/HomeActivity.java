package com.zy.gamapp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.zy.gamapp.ui.home.homefragment.EntertainmentFragment;
import com.zy.gamapp.ui.home.homefragment.HomeFragment;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;
import com.zy.gamlib.base.popmanager.PopManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;

import event.EventMessage;

/**
 * The launcher: hosts the app's top-level pages (home, entertainment, mine) behind a bottom bar.
 * A page is created the first time its tab is chosen and kept (hidden) while another one shows.
 */
public class HomeActivity extends AppCompatActivity {
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_entertainment, R.id.tab_mine};

    private int currentPage = -1;
    /** The IM's unread list changed: the 推荐 page's message window follows it (event 61). */
    private final ConversationManagerKit.MessageUnreadWatcher unreadWatcher = count -> EventBus.getDefault().post(new EventMessage(61));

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
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
        // Asks the 推荐 page for the fate-match card once, when it is first up.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof ManHomeFragment) {
                    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    ((ManHomeFragment) f).requestMatchPopup();
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        super.onDestroy();
    }

    /** The fragment of a page, or null where that page is not part of the app yet. */
    protected Fragment createPage(int page) {
        switch (page) {
            case 0:
                return new HomeFragment();
            case 1:
                return new EntertainmentFragment();
            case 2:
                return new NewMineFragment();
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
            ArrayDeque<View> views = new ArrayDeque<>();
            if (home instanceof ManHomeFragment) {
                // The 推荐 page hosted on its own (before HomeFragment takes it over) is position "1".
                position = "1";
            } else if (home != null && home.getView() != null) {
                views.add(home.getView());
            } else if (home != null) {
                // The page's view does not exist yet (first show): look again once it does.
                home.getViewLifecycleOwnerLiveData().observe(this, new Observer<LifecycleOwner>() {
                    @Override
                    public void onChanged(LifecycleOwner owner) {
                        if (owner != null) {
                            home.getViewLifecycleOwnerLiveData().removeObserver(this);
                            updatePopPage();
                        }
                    }
                });
            }
            while (!views.isEmpty()) {
                View view = views.poll();
                if (view instanceof ViewPager2) {
                    int tab = ((ViewPager2) view).getCurrentItem();
                    position = tab == 0 ? "2" : tab == 1 ? "1" : null;
                    break;
                }
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        views.add(((ViewGroup) view).getChildAt(i));
                    }
                }
            }
        }
        PopManager.Companion.getInstance().setVisiblePosition("HomeActivity", position);
    }

    private static String pageTag(int page) {
        return "page" + page;
    }
}
