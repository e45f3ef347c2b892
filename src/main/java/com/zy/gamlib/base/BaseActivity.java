package com.zy.gamlib.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's MVP screens. onCreate inflates getLayoutId() as the content view, creates the
 * binding B (first type argument, through its static bind(View)) and runs createPresenter(), so
 * both exist when a subclass's onCreate continues after super.onCreate.
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter>
        extends AppCompatActivity implements BaseView, View.OnClickListener {

    protected B binding;
    protected P presenter;

    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutId(), null, false);
        setContentView(root);
        binding = (B) BaseSupport.bind(BaseSupport.typeArgument(getClass(), BaseActivity.class, 0), root);
        createPresenter();
    }

    /** Makes this screen the click listener of the views with these ids (ids not in the layout are skipped). */
    protected void setOnClickIds(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        BaseSupport.toast(this, msg);
    }

    /** The failed request's callback has told the user already (HttpCallback.onFailure toasts). */
    @Override
    public void networkError(int code, String msg) {
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog = BaseSupport.showLoading(this, loadingDialog, msg);
    }

    @Override
    public void hideLoading() {
        BaseSupport.hideLoading(loadingDialog);
    }
}
