/*
 * The mine tab's requests (codes chosen by this project; the stand-in answers them): 301 mineInfo,
 * 302 vipTask (the VIP sign-in task), 303 vipTask (sign in), 304 signIn (the sign-in week), 305
 * medalWall (medals not seen yet), 306 propsCenter (the props entrance), 307 beginnerTask, 309
 * upload (a file, answered with the address it is served under).
 */
package com.zy.gamapp.ui.mine.minefragment;

import android.util.ArrayMap;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.PropsCenterEntranceResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.bean.DressUp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;


public class MinePresenter extends BasePresenter<MineView> {
    /** The page of the last load: the requests without an owner of their own are bound to it. */
    private LifecycleOwner owner;

    /** Failures are toasted and reported to the view. */
    private abstract class Answer<T> extends HttpCallback<T> {
        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            view.onRequestError(code, msg);
        }
    }

    /** Keeps the user's state the other checks read (verification, switches), then hands the info on. */
    public void loadMineInfo(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 301, "mineInfo", null, MineResponse.class, new Answer<MineResponse>() {
            @Override
            public void onSuccess(MineResponse data) {
                MineResponse mine = data.getResponseBean();
                UserInfo.keepState(mine);
                view.onMineInfoLoaded(mine);
            }
        });
    }

    public void loadVipTask(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 302, "vipTask", null, VipTaskResponse.class, new Answer<VipTaskResponse>() {
            @Override
            public void onSuccess(VipTaskResponse data) {
                view.onVipTaskLoaded(data.getResponseBean());
            }
        });
    }

    public void signIn(String taskId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        HttpClient.request(owner, 303, "vipTask", params, new Answer<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                view.onSignInSuccess();
            }
        });
    }

    public void loadSignInInfo(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 304, "signIn", null, SignInResponse.class, new Answer<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse data) {
                view.onSignInInfoLoaded(data.getResponseBean());
            }
        });
    }

    public void loadMedalWall(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 305, "medalWall", null, MedalWallGallery.class, new Answer<MedalWallGallery>() {
            @Override
            public void onSuccess(MedalWallGallery data) {
                view.onMedalWallLoaded(data.getResponseBean());
            }
        });
    }

    public void loadPropsEntrance(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 306, "propsCenter", null, PropsCenterEntranceResponse.class,
                new Answer<PropsCenterEntranceResponse>() {
                    @Override
                    public void onSuccess(PropsCenterEntranceResponse data) {
                        view.onPropsEntranceLoaded(data.getResponseBean());
                    }
                });
    }

    /** While a beginner task is left undone, the page shows the task guide. */
    public void loadBeginnerTasks(LifecycleOwner owner) {
        this.owner = owner;
        HttpClient.request(owner, 307, "beginnerTask", null, TaskGuideDialog.BeginnerTasks.class, new Answer<TaskGuideDialog.BeginnerTasks>() {
            @Override
            public void onSuccess(TaskGuideDialog.BeginnerTasks data) {
                boolean undone = false;
                for (TaskGuideDialog.BeginnerTasks.Task task : data.getResponseBean().tasks) {
                    undone |= !task.done;
                }
                if (undone && owner instanceof Fragment && ((Fragment) owner).isAdded()) {
                    new TaskGuideDialog().show(((Fragment) owner).getChildFragmentManager(), TaskGuideDialog.TAG);
                }
            }
        });
    }

    /** Sends the file's bytes; the answer is the address the server serves them under. */
    public void uploadHead(File file) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        try {
            params.put("fileName", file.getName());
            params.put("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException | RuntimeException e) {
            view.onHeadImgUrlReady(null);
            return;
        }
        HttpClient.request(owner, 309, "upload", params, Upload.class, new Answer<Upload>() {
            @Override
            public void onSuccess(Upload data) {
                view.onHeadImgUrlReady(data.getResponseBean().url);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                view.hideLoading();
            }
        });
    }

    /** The decoration's frame image, drawn over the head. */
    public String getDecorateRes(DressUp item) {
        return item.getUrl();
    }

    private static class Upload extends BaseResponse<Upload> {
        String url;
    }
}
