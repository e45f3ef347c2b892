package livepresenter;

import com.zy.gamapp.model.responseBean.LiveRankResponse;
import com.zy.gamlib.base.BaseView;

/** The page of an anchor's room managers, as RoomManagerPresenter answers it. */
public interface RoomManagerView extends BaseView {
    /** The managers and the limit; null when they could not be loaded. */
    void showManagerList(LiveRankResponse response);

    /** The server took this manager off. */
    void onRemoveSuccess(String managerUserId);
}
