package com.zy.gamapp.ui.wiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import call.CallService;

/** The task ball of a page: a tap opens the task guide in the page it is bound to. */
public class TaskBollView extends AppCompatTextView {
    public TaskBollView(Context context) {
        this(context, null);
    }

    public TaskBollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindFragment(Fragment fragment) {
        setOnClickListener(v -> {
            if (fragment.isAdded() && CallService.get() != null) {
                CallService.get().showTaskGuide(fragment.getChildFragmentManager());
            }
        });
    }
}
