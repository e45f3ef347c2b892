/*
 * A plain interview screen; its launch intent carries only how many interviews there are, never
 * the list itself.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

import java.util.List;

/** Plain screen: 专访, showing how many interviews it is handed. */
public class InterviewActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "专访";
    }

    public static Intent createIntent(Context context, List<UserProfileInfoResponse.Interview> interviews) {
        // A null list is sent as 0, so the screen cannot tell a null list from an empty one.
        return new Intent(context, InterviewActivity.class).putExtra("interviews", interviews == null ? 0 : interviews.size());
    }
}
