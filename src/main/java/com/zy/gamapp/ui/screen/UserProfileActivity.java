/*
 * Shows one user's moments in a three-column grid and lets the viewer follow that user. onCreate
 * reads the ids from the intent and wires the grid, load-more and the follow button to
 * UserRelationPresenter. It then asks for the first page. The presenter answers through
 * showDynamicList and showLikeResult. No page number is passed in any call, so the presenter
 * decides which page comes back and reports it through isFirstPage.
 */
package com.zy.gamapp.ui.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bcm.panliao.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamlib.base.BaseActivity;

import java.util.List;

import app.dynamic.UserLikeView;
import app.dynamic.UserRelationPresenter;
import app.nearby.MomentAdapter;

/**
 * 个人资料: the user's ("userId" extra; "nickName", when given, is the title) moments in a thumbnail
 * grid, 20 a page, and following them (已关注 when the moments say I follow the user).
 */
public class UserProfileActivity extends BaseActivity<ViewBinding, UserRelationPresenter> implements UserLikeView {
    /**
     * Size of a full page, used only to tell whether more pages remain.
     */
    public static final int PAGE_SIZE = 20;

    public final MomentAdapter adapter = new MomentAdapter(R.layout.item_moment_grid);
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void createPresenter() {
        presenter = new UserRelationPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; it is handed to every presenter call as it is.
        userId = getIntent().getStringExtra("userId");
        String nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            ((TextView) findViewById(R.id.tv_user_name)).setText(nickName);
        }
        RecyclerView list = findViewById(R.id.rv_user_moments);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_search);
        // Load-more and the first load make the same call, so whether a reply replaces or extends
        // the grid rests on isFirstPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadDynamicList(this, userId));
        findViewById(R.id.tvFollow).setOnClickListener(v -> presenter.addLike(this, userId));
        presenter.loadDynamicList(this, userId);
    }

    @Override
    public void showDynamicList(boolean isFirstPage, CheckDynamicResponse response) {
        List<MomentData> moments = response.getMomentList();
        // Follow state comes from the first moment's user info only. With no moments, or no user
        // info, the button keeps its current text.
        if (!moments.isEmpty() && moments.get(0).getUserBase() != null && moments.get(0).getUserBase().isMyLike()) {
            ((TextView) findViewById(R.id.tvFollow)).setText("已关注");
        }
        if (isFirstPage) {
            adapter.setList(moments);
        } else {
            adapter.addData(moments);
        }
        // For example, a reply of 13 moments ends load-more, while exactly 20 keeps it open. A
        // total that is a multiple of 20 therefore costs one more request, which returns empty.
        if (moments.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** Following went through. */
    @Override
    public void showLikeResult(String resultInfo) {
        showMessage(resultInfo);
        ((TextView) findViewById(R.id.tvFollow)).setText("已关注");
    }
}
