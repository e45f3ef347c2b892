/*
 * Tests three adapters in a RechargeActivity under Robolectric, with their data built by Gson.
 * VipPrivilegeAdapter derives a view type and holder class from each privilege name.
 * InviteBindRecordAdapter shows the user, a formatted date, and a state text and color for each
 * record. PhotoGridAdapter gives a null item the add cell and reports child clicks by view id and
 * position. show sets an adapter's list as the activity content and idles the main looper so that
 * rows are laid out.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.model.responseBean.InviteBindRecordResponse;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.ui.screen.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privilege.CommonPrivilegeHolder;
import privilege.OnlineStealthHolder;
import privilege.PrivilegeHolder;
import privilege.VipNicknameHolder;

@RunWith(RobolectricTestRunner.class)
public class OfferedAdaptersTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the pending layout pass, so holders exist when the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Generic, so each call can pass a TypeToken type for a list of beans.
     */
    private static <T> T json(String text, Type type) {
        return new Gson().fromJson(text, type);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPrivilegeCardsByName() {
        List<VipResponse.VipPrivilege> privileges = json(
                "[{\"name\":\"钻石礼包\"},{\"name\":\"每日免费视频3次\"},{\"name\":\"超闪昵称\"},{\"name\":\"在线对其隐身\"},{\"name\":\"神秘特权\"}]",
                new TypeToken<List<VipResponse.VipPrivilege>>() {}.getType());
        VipPrivilegeAdapter adapter = new VipPrivilegeAdapter(activity, privileges);
        adapter.setIncreaseCount(0); // as a banner that does not loop sets it: positions are the list's
        int[] types = {0, 1, 3, 12, 0}; // an unknown name takes the base type
        Class<?>[] holders = {CommonPrivilegeHolder.class, CommonPrivilegeHolder.class, VipNicknameHolder.class,
                OnlineStealthHolder.class, CommonPrivilegeHolder.class};
        LinearLayout parent = new LinearLayout(activity);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            // Holders are created directly, without a list, so the test sees the exact class each
            // view type produces.
            PrivilegeHolder holder = adapter.onCreateViewHolder(parent, types[i]);
            assertEquals(holders[i], holder.getClass());
            // After binding, the name is checked in each holder class's layout through the same
            // privilege_name view.
            adapter.onBindViewHolder(holder, i);
            assertEquals(privileges.get(i).getName(), ((TextView) holder.itemView.findViewById(R.id.privilege_name)).getText().toString());
        }
        assertEquals(PrivilegeHolder.class, adapter.onCreateViewHolder(parent, 13).getClass()); // the empty card
    }

    @Test
    public void inviteBindRecordsShowUserDateAndState() {
        // Built in the default time zone, to match the local-time text the adapter prints.
        long made = LocalDateTime.of(2024, 5, 1, 8, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Only the first record has a createDate; the other records test state text and color
        // alone.
        List<InviteBindRecordResponse.InviteBindRecord> records = json(
                "[{\"userId\":\"10002\",\"createDate\":" + made + ",\"state\":0},{\"userId\":\"10003\",\"state\":1},{\"userId\":\"10004\",\"state\":2}]",
                new TypeToken<List<InviteBindRecordResponse.InviteBindRecord>>() {}.getType());
        InviteBindRecordAdapter adapter = new InviteBindRecordAdapter();
        adapter.setList(records);
        RecyclerView list = show(adapter);
        assertNotNull(adapter.getLoadMoreModule());
        assertEquals("申请绑定10002", text(list, 0, R.id.bind_userid_tv));
        // The epoch-millis createDate is shown as yyyy-MM-dd HH:mm:ss in local time.
        assertEquals("2024-05-01 08:30:00", text(list, 0, R.id.bind_date_tv));
        String[] states = {"审核中", "绑定成功", "绑定失败"};
        // The state value indexes both arrays: states 0, 1 and 2 map to the text and ARGB text
        // color at the same index.
        int[] colors = {0xFFFF9626, 0xE6000000, 0xFFF62020};
        for (int i = 0; i < 3; i++) {
            TextView result = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.bind_result_tv);
            assertEquals(states[i], result.getText().toString());
            assertEquals(colors[i], result.getCurrentTextColor());
        }
    }

    @Test
    public void photoGridHasAnAddCellAndPhotoCellsWithChildClicks() {
        Photo photo = new Photo();
        photo.path = "/sdcard/DCIM/a.jpg";
        PhotoGridAdapter adapter = new PhotoGridAdapter();
        // The null entry becomes the add cell at position 0; a Photo without a path still gets a
        // photo cell.
        adapter.setList(Arrays.asList(null, photo, new Photo()));
        List<String> clicks = new ArrayList<>();
        // Records each clicked child by its resource entry name and row position, for example
        // add_photo_fl@0.
        adapter.setOnItemChildClickListener((a, view, position) ->
                clicks.add(activity.getResources().getResourceEntryName(view.getId()) + "@" + position));
        RecyclerView list = show(adapter);
        // The type depends on the item: null gives TYPE_ADD, and any Photo gives TYPE_PHOTO.
        assertEquals(PhotoGridAdapter.TYPE_ADD, adapter.getItemViewType(0));
        assertEquals(PhotoGridAdapter.TYPE_PHOTO, adapter.getItemViewType(2));
        // Clicks on three different child views all reach the one child-click listener, in order.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_photo_fl).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete_iv).performClick();
        assertEquals(Arrays.asList("add_photo_fl@0", "iv_photo@1", "delete_iv@2"), clicks);
    }
}
