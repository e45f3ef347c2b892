package com.zy.gamlib.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's MVP pages. onCreateView inflates getLayoutId(), creates the binding B from the
 * layout (B's static bind(View), B being the first type argument) and runs bindPresenter(), so the
 * binding and the presenter exist before any subclass's onViewCreated runs. A page whose
 * openEventBus() is true is registered with the event bus once it starts (sticky events are then
 * delivered) and unregistered when it is destroyed.
 */
public abstract class BaseFragment<B extends ViewBinding, P extends BasePresenter>
        extends Fragment implements BaseView, View.OnClickListener {

    /** The binding of the current view; null before onCreateView and after onDestroyView. */
    protected B dataBinding;
    protected P presenter;
    protected Handler handler = new Handler(Looper.getMainLooper());

    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    /** Creates and attaches the presenter; runs in onCreateView, right after the binding exists. */
    public abstract void bindPresenter();

    /** True registers this page with the event bus for its @Subscribe methods. */
    public boolean openEventBus() {
        return false;
    }

    /** Hook for pages that bind their views by hand; runs with the inflated root before bindPresenter. */
    public void butterknife(View view) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        dataBinding = (B) BaseSupport.bind(BaseSupport.typeArgument(getClass(), BaseFragment.class, 0), root);
        butterknife(root);
        bindPresenter();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onFragmentResume();
        }
    }

    /** The page became visible to the user: resumed while shown, or shown while resumed. */
    public void onFragmentResume() {
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
        dataBinding = null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean isPresenterEmpty() {
        return presenter == null;
    }

    /** Makes this page the click listener of the views with these ids (ids not in the view are skipped). */
    protected void setUpClickEvent(int... ids) {
        View root = getView();
        if (root == null) {
            return;
        }
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showMessage(String msg) {
        BaseSupport.toast(getContext(), msg);
    }

    /** The failed request's callback has told the user already (HttpCallback.onFailure toasts). */
    @Override
    public void networkError(int code, String msg) {
    }

    public void onError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog = BaseSupport.showLoading(getActivity(), loadingDialog, msg);
    }

    @Override
    public void hideLoading() {
        BaseSupport.hideLoading(loadingDialog);
    }
}
