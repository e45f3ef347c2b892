/*
 * Opens the daily-task screen either bare or with a one-line summary of the user's tasks, built
 * from a DailyTaskEntity and passed as the "tasks" extra.
 */
package com.zy.gamapp.ui.daily;

import android.app.Activity;

import com.zy.gamapp.business.DailyTaskEntity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 每日任务. */
public class DailyTaskActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "每日任务";
    }

    public static void start(Activity activity) {
        PlainScreenActivity.open(activity, DailyTaskActivity.class);
    }

    /** With the user's daily tasks as the mine tab last loaded them (null: not loaded). */
    public static void startWithTask(Activity activity, DailyTaskEntity task) {
        StringBuilder tasks = new StringBuilder();
        // The guard re-checks both nulls on each pass, so a null entity or null task list leaves
        // the summary empty instead of failing.
        for (int i = 0; task != null && task.getTasks() != null && i < task.getTasks().size(); i++) {
            DailyTaskEntity.Task item = task.getTasks().get(i);
            // Only items after the first get a full-width comma before them, so tasks A and B give
            // "A 已完成，B 未完成".
            tasks.append(i == 0 ? "" : "，").append(item.getTitle()).append(item.isDone() ? " 已完成" : " 未完成");
        }
        PlainScreenActivity.open(activity, DailyTaskActivity.class, "tasks", tasks);
    }
}
