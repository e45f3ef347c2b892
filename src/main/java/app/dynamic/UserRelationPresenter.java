/*
 * Loads a target user's moments page by page and lets the current user like that user. A like that
 * fails with code 100 opens a dialog whose confirm path removes the block. The page field is the
 * shared cursor: each successful load requests page, tells the view whether it was the first, then
 * advances it. A caller that reloads from the top must therefore reset page to 1 first. Results
 * reach the UserLikeView held as view, except blacklist removal, which reports only by toast.
 */
package app.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.AnnouncementUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关系
 */
public class UserRelationPresenter extends BasePresenter<UserLikeView> {
    /**
     * Next page to request, starting at 1; only a successful load advances it.
     */
    public int page = 1;


    /**
     * 获取动态列表
     */
    public void loadDynamicList(LifecycleOwner owner, String targetUserId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("currentPage", page);
        map.put("targetUserId", targetUserId);
        // The page size is fixed at 20, and the moment type list below is sent as strings.
        map.put("pageSize", 20);
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        map.put("momentTypeList", list);
        HttpClient.requestForResult(owner, 13, "userMoment", map, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
            @Override
            public void onSuccess(CheckDynamicResponse data) {
                // A null bean skips the view, but page still advances, so that page is not
                // requested again. For example, the first load with page 1 reports isFirstPage
                // true and leaves page at 2.
                if (data.getResponseBean() != null) {
                    view.showDynamicList(page == 1, data.getResponseBean());
                }
                page++;
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                // Failures leave page unchanged, so the next call retries the same page.
                view.showMessage(errorDesc);
            }
        });
    }


    public void addLike(Context context, String userId) {
        // Drops any pending request under the addLike tag before sending the new one.
        HttpClient.cancel("addLike");
        //添加喜欢
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("targetUserId", userId);
        map.put("likeType", 1);
        HttpClient.request("addLike", 18, "userLike", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                view.showLikeResult(data.getResultInfo());
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                if (errorCode == 100){
                    showBlacklistDialog(context, AnnouncementUtils.toLong(userId));
                } else{
                    view.showMessage(errorDesc);
                }
            }
        });
    }

    /**
     * 显示黑名单提示弹窗
     */
    public void showBlacklistDialog(Context context,long userId) {
        // Ignores the call while an earlier dialog from this presenter is still showing.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        deleteDialog.setCallBack(() -> confirmRemoveFromBlacklist(context, userId));
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    
    /**
     * Dialog from the last showBlacklistDialog call, kept so that a visible prompt is not
     * duplicated.
     */
    public DeleteDialog deleteDialog;
    
    /**
     * 确认移出黑名单
     */
    private void confirmRemoveFromBlacklist(Context context,long userId) {
        // The cast requires the dialog's context to be a LifecycleOwner, which serves as the request owner.
        removeFromBlacklist((LifecycleOwner) context, userId);
    }
    
    /**
     * 移出黑名单
     */
    public void removeFromBlacklist(LifecycleOwner owner,long userId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("targetUserId",userId);
        map.put("likeType", 4);
        // On success this presenter only shows a toast; it does not touch the chat kit's blacklist
        // or the view.
        HttpClient.requestForResult(owner, 19, "userLike", map, GetTargetUsersResponse.class, new HttpCallback<GetTargetUsersResponse>() {
            @Override
            public void onSuccess(GetTargetUsersResponse data) {
                ToastUtil.toastShortMessage("已成功从黑名单中移除");
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                ToastUtil.toastShortMessage(errorDesc);
            }
        });
    }
}
