package com.zy.gamlib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's MVVM pages. The binding B (first type argument) is inflated in onCreateView
 * through B's static inflate(LayoutInflater, ViewGroup, boolean); the view model is the one
 * getViewModel() returns, by default the fragment-scoped VM (second type argument).
 */
public abstract class BaseMvvmFragment<B extends ViewBinding, VM extends ViewModel> extends Fragment {

    /** The binding of the current view; null before onCreateView and after onDestroyView. */
    protected B binding;

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        Class<?> vmClass = BaseSupport.typeArgument(getClass(), BaseMvvmFragment.class, 1);
        if (vmClass == null) {
            throw new IllegalStateException("The view model class is not given as a type argument");
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) vmClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (B) BaseSupport.inflate(BaseSupport.typeArgument(getClass(), BaseMvvmFragment.class, 0), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
