/*
 * Loads an anchor's room managers (230 roomManager) and takes one off a room (231 roomManager,
 * type 2). The attached view is the page (a LifecycleOwner): its requests end with it.
 */
package livepresenter;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.model.responseBean.LiveRankResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;

public class RoomManagerPresenter extends BasePresenter<RoomManagerView> {

    public void loadManagers(String anchorUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", anchorUserId);
        HttpClient.request((LifecycleOwner) view, 230, "roomManager", params, LiveRankResponse.class,
                new HttpCallback<LiveRankResponse>() {
                    @Override
                    public void onSuccess(LiveRankResponse response) {
                        view.showManagerList(response.getResponseBean());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The message is shown and the page ends its refresh with no list.
                        super.onFailure(code, msg);
                        view.showManagerList(null);
                    }
                });
    }

    /** type 2 takes managerUserId off the room liveId (IM group groupId). */
    public void removeManager(String managerUserId, String groupId, String liveId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("managerUserId", managerUserId);
        params.put("groupId", groupId);
        params.put("liveId", liveId);
        params.put("type", type);
        HttpClient.request((LifecycleOwner) view, 231, "roomManager", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                view.onRemoveSuccess(managerUserId);
            }
        });
    }
}
