/*
 * onCreate builds one row of tappable options from each string array, jobs and home towns, and
 * marks whichever matches the remembered choice. Option taps only update job or homeAddress;
 * deliver turns them into a HomeFilterBean, dismisses and reports whether any filter is set. Both
 * fields live on the instance, so showing the same instance again reopens it with the last
 * choices.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.BasePopupView;
import com.zy.gamapp.model.requestBean.HomeFilterBean;

/**
 * The recommend list's filter, at the bottom of the window: one job and one home town may be
 * chosen (a second tap on a choice clears it). 确定 hands the filter to the callback (filtered when
 * anything is chosen, else recommend mode); 重置 clears the choices and hands back recommend mode.
 * The choices are kept across openings.
 */
public class HomeUserFilterDialog extends BasePopupView {
    private Callback callback;
    private String job;
    private String homeAddress;

    public HomeUserFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_user_filter;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate() {
        fillChoices(findViewById(R.id.filter_jobs), getResources().getStringArray(R.array.home_filter_jobs), true);
        fillChoices(findViewById(R.id.filter_homes), getResources().getStringArray(R.array.home_filter_homes), false);
        findViewById(R.id.filter_reset).setOnClickListener(v -> {
            job = null;
            homeAddress = null;
            deliver();
        });
        findViewById(R.id.filter_confirm).setOnClickListener(v -> deliver());
    }

    private void fillChoices(LinearLayout group, String[] choices, boolean isJob) {
        // Clears earlier options so that rebuilding the view does not add a second set.
        group.removeAllViews();
        for (String choice : choices) {
            TextView option = new TextView(getContext());
            option.setText(choice);
            option.setPadding(20, 10, 20, 10);
            // Pre-selects the option equal to the remembered choice; a null choice selects none.
            option.setSelected(choice.equals(isJob ? job : homeAddress));
            option.setOnClickListener(v -> {
                // The new state is taken before the group is cleared, because clearing also
                // unselects v. Tapping the selected option yields false and clears the choice.
                boolean select = !v.isSelected();
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setSelected(false);
                }
                v.setSelected(select);
                if (isJob) {
                    job = select ? choice : null;
                } else {
                    homeAddress = select ? choice : null;
                }
            });
            group.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void deliver() {
        HomeFilterBean bean = new HomeFilterBean();
        // The filter is on when either choice is set. A job alone gives recommend false and
        // isFiltered true; with both null, recommend is true and isFiltered false.
        boolean filtered = job != null || homeAddress != null;
        bean.setRecommend(!filtered);
        bean.setJob(job);
        bean.setHomeAddress(homeAddress);
        dismiss();
        if (callback != null) {
            callback.onFilter(bean, filtered);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onFilter(HomeFilterBean homeFilterBean, boolean isFiltered);
    }
}
