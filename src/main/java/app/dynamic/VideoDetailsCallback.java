/*
 * Timer callback tied to one video details activity. Each tick goes to the shared
 * TimerCallbackDefaults handling, and when the timer ends, the activity and the end status are
 * handed to the activity's static handleTimeEnd.
 */
package app.dynamic;

import com.zy.gamapp.feature.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.utils.TimerCallbackDefaults;
import com.zy.gamapp.utils.TimerManager;

/**
 * 计时器回调，计时结束时交给视频详情页处理
 */
public final class VideoDetailsCallback implements TimerManager.TimerCallback {
    public final DynamicVideoDetailsActivity activity;

    public VideoDetailsCallback(DynamicVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExecution(String name, int time) {
        TimerCallbackDefaults.onExecution(this, name, time);
    }

    @Override
    public final void onTimeEnd(String status) {
        DynamicVideoDetailsActivity.handleTimeEnd(activity, status);
    }
}
