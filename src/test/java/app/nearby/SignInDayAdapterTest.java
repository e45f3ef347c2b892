/*
 * Fills SignInDayAdapter from a Gson-parsed SignInResponse with three days of status 5, 4 and 1,
 * marks position 2 as tomorrow, lays the list out in a plain activity, and reads each row's views.
 * The day label counts from 1, and the reward is the amount with a 钻石 suffix. Status 5 selects the
 * container and shows the signed check. Status 4 shows the tip icon. The tomorrow mark appears on
 * position 2 but not on the row before it.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.google.gson.Gson;
import com.zy.gamapp.model.responseBean.SignInResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;


/** The sign-in week's rows, as a caller lists them: day, reward and the marks of each status. */
@RunWith(RobolectricTestRunner.class)
public class SignInDayAdapterTest {
    @Test
    public void rowsShowDayRewardAndStatusMarks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInResponse week = new Gson().fromJson("{\"daySignTasks\":[{\"rewardAmount\":10,\"status\":5},"
                + "{\"rewardAmount\":20,\"status\":4},{\"rewardAmount\":30,\"status\":1}]}", SignInResponse.class);
        SignInDayAdapter adapter = new SignInDayAdapter();
        // Position 2 is the third row, the one with status 1.
        adapter.setTomorrowPosition(2);
        adapter.setList(week.getDaySignTasks());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact measure and layout bind all three rows at once, so getChildAt indexes 0 to 2 match
        // adapter positions 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View signed = list.getChildAt(0);
        View today = list.getChildAt(1);
        View later = list.getChildAt(2);
        assertEquals("第1天", ((TextView) signed.findViewById(R.id.day_tv)).getText().toString());
        assertEquals("30钻石", ((TextView) later.findViewById(R.id.number_tv)).getText().toString());
        assertEquals(Arrays.asList(true, false, false), Arrays.asList(signed.findViewById(R.id.container_rl).isSelected(),
                today.findViewById(R.id.container_rl).isSelected(), later.findViewById(R.id.container_rl).isSelected()));
        // The status 4 row keeps the check's space but hides it: INVISIBLE rather than GONE.
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE), Arrays.asList(signed.findViewById(R.id.signSelectedImageView).getVisibility(),
                today.findViewById(R.id.signSelectedImageView).getVisibility()));
        assertEquals(View.VISIBLE, today.findViewById(R.id.tip_iv).getVisibility());
        assertEquals(View.VISIBLE, later.findViewById(R.id.tomorrow_iv).getVisibility());
        assertEquals(View.INVISIBLE, today.findViewById(R.id.tomorrow_iv).getVisibility());
    }
}
