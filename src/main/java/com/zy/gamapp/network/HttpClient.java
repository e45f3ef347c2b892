package com.zy.gamapp.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import config.AppConfig2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's way to the backend. Wire format (written down only here):
 * <ul>
 * <li>Request: {@code POST <baseUrl>api/<code>?module=<module>} for the BaseResponse envelope, and
 * {@code POST <baseUrl>gam/<code>?module=<module>} for the GamResponse envelope (the MVVM path).
 * baseUrl is the setting {@link AppConfig2#getBaseUrl()}; the action code is the path's last part;
 * the module is the query parameter, left out when a form has none (the backend routes on both).
 * Header {@code X-User-Id}: the signed-in user's id. Body: the params map as a JSON object, as
 * given (not wrapped), {@code {}} when a form has no params.</li>
 * <li>Reply, HTTP 200: {@code {"resultCode":0,"resultInfo":"...","responseBean":{...}}} on api/,
 * {@code {"code":0,"msg":"...","data":{...}}} on gam/. Code 0 is success, any other code is a
 * server error carrying its message. Another HTTP status, an unreadable body or no connection
 * is a transport failure.</li>
 * </ul>
 * Callbacks run on the main thread. A request made with a LifecycleOwner is dropped (cancelled,
 * no callback) when that owner is destroyed; one made with a tag is dropped by cancel(tag).
 * The many call forms of the code are the same request under other names and delegate to a few.
 */
public final class HttpClient {
    public static final String USER_HEADER = "X-User-Id";
    /** The code handed to onNetworkError when no HTTP status came back. */
    public static final int TRANSPORT_FAILURE = -1;
    static final String NETWORK_MESSAGE = "网络连接失败，请稍后重试";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Map<String, Set<Pending>> TAGGED = new HashMap<>();

    private HttpClient() {
    }

    // ---- owner, module, params, response class

    public static <T> void request(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                   Class<T> cls, HttpCallback<T> callback) {
        send(owner, null, code, module, params, cls, false, callback);
    }

    public static <T> void requestData(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                       Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void requestTyped(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                        Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void requestForResult(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                            Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void sendRequest(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                       Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void requestList(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                       Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void requestWrapped(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                          Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void postWrapped(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                       Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    public static <T> void requestWithOwner(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                            Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, module, params, cls, callback);
    }

    /** Hands the last stored reply of the same request to onCacheSuccess first, then asks the backend. */
    public static <T> void requestWithCache(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                            Class<T> cls, HttpCallback<T> callback) {
        send(owner, null, code, module, params, cls, true, callback);
    }

    public static <T> void requestTypedWithCache(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                                 Class<T> cls, HttpCallback<T> callback) {
        requestWithCache(owner, code, module, params, cls, callback);
    }

    // ---- answered as a plain BaseResponse

    public static void request(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                               HttpCallback<BaseResponse> callback) {
        request(owner, code, module, params, BaseResponse.class, callback);
    }

    public static void requestNoResult(LifecycleOwner owner, int code, String module, Map<String, ?> params,
                                       HttpCallback<BaseResponse> callback) {
        request(owner, code, module, params, callback);
    }

    // ---- tagged (no owner): cancel(tag) drops them

    public static <T> void requestTypedByTag(String tag, int code, String module, Map<String, ?> params,
                                             Class<T> cls, HttpCallback<T> callback) {
        send(null, tag, code, module, params, cls, false, callback);
    }

    public static void request(String tag, int code, String module, Map<String, ?> params,
                               HttpCallback<BaseResponse> callback) {
        requestTypedByTag(tag, code, module, params, BaseResponse.class, callback);
    }

    public static void requestByTag(String tag, int code, String module, Map<String, ?> params,
                                    HttpCallback<BaseResponse> callback) {
        request(tag, code, module, params, callback);
    }

    // ---- no module

    public static <T> void requestByCode(LifecycleOwner owner, int code, Map<String, ?> params,
                                         Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, null, params, cls, callback);
    }

    public static <T> void requestDirect(LifecycleOwner owner, int code, Map<String, ?> params,
                                         Class<T> cls, HttpCallback<T> callback) {
        requestByCode(owner, code, params, cls, callback);
    }

    public static <T> void post(LifecycleOwner owner, int code, Map<String, ?> params,
                                Class<T> cls, HttpCallback<T> callback) {
        requestByCode(owner, code, params, cls, callback);
    }

    // ---- no module, no params

    public static <T> void request(LifecycleOwner owner, int code, Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, null, null, cls, callback);
    }

    public static <T> void requestTypedWithoutParams(LifecycleOwner owner, int code, Class<T> cls,
                                                     HttpCallback<T> callback) {
        request(owner, code, cls, callback);
    }

    public static <T> void requestNoParams(LifecycleOwner owner, int code, Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, cls, callback);
    }

    public static <T> void postEmpty(LifecycleOwner owner, int code, Class<T> cls, HttpCallback<T> callback) {
        request(owner, code, cls, callback);
    }

    // ---- cancelling

    /** Drops every request made with this tag that has not answered yet. Main thread. */
    public static void cancel(String tag) {
        Set<Pending> pendings = TAGGED.remove(tag);
        if (pendings != null) {
            for (Pending pending : pendings.toArray(new Pending[0])) {
                pending.drop();
            }
        }
    }

    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    // ---- the MVVM path (GamResponse envelope)

    /** The request of a view model: the reply's data is read as dataType; the callback's owner bounds it. */
    public static <T> void requestGam(int code, String module, Map<String, ?> params, Class<T> dataType,
                                      ResponseCallback<T> callback) {
        Pending pending = Pending.open(callback.getOwner(), null);
        if (pending == null) {
            return;
        }
        pending.start(newCall("gam/", code, module, body(params)), new Reply() {
            @Override
            public void onBody(String text) {
                GamResponse<T> response = GSON.fromJson(text,
                        TypeToken.getParameterized(GamResponse.class, dataType).getType());
                if (response == null) {
                    throw new JsonParseException("empty reply");
                }
                pending.deliver(() -> callback.onSuccessful(response), true);
            }

            @Override
            public void onFailure(int failCode, String msg) {
                pending.deliver(() -> callback.onFailure(failCode, msg), true);
            }
        });
    }

    // ---- the one request

    private static <T> void send(LifecycleOwner owner, String tag, int code, String module, Map<String, ?> params,
                                 Class<T> cls, boolean cached, HttpCallback<T> callback) {
        Pending pending = Pending.open(owner, tag);
        if (pending == null) {
            return;
        }
        String body = body(params);
        String cacheKey = code + "|" + module + "|" + body;
        if (cached) {
            String copy = cache().getString(cacheKey, null);
            if (copy != null) {
                T data = GSON.fromJson(copy, cls);
                pending.deliver(() -> callback.onCacheSuccess(data), false);
            }
        }
        pending.start(newCall("api/", code, module, body), new Reply() {
            @Override
            public void onBody(String text) {
                BaseResponse<?> envelope = GSON.fromJson(text, BaseResponse.class);
                if (envelope == null) {
                    throw new JsonParseException("empty reply");
                }
                if (envelope.getResultCode() != BaseResponse.SUCCESS) {
                    pending.deliver(() -> callback.onError(envelope.getResultCode(), envelope.getResultInfo()), true);
                    return;
                }
                T data = GSON.fromJson(text, cls);
                if (cached) {
                    cache().edit().putString(cacheKey, text).apply();
                }
                pending.deliver(() -> callback.onSuccess(data), true);
            }

            @Override
            public void onFailure(int failCode, String msg) {
                pending.deliver(() -> callback.onNetworkError(failCode, msg), true);
            }
        });
    }

    private static String body(Map<String, ?> params) {
        return GSON.toJson(params == null ? Collections.emptyMap() : params);
    }

    private static Call newCall(String envelope, int code, String module, String body) {
        HttpUrl.Builder url = HttpUrl.get(AppConfig2.getBaseUrl()).newBuilder()
                .addPathSegments(envelope + code);
        if (module != null && !module.isEmpty()) {
            url.addQueryParameter("module", module);
        }
        Request request = new Request.Builder()
                .url(url.build())
                .header(USER_HEADER, UserInfo.getInstance().getUserId())
                .post(RequestBody.create(body, JSON))
                .build();
        return CLIENT.newCall(request);
    }

    private static SharedPreferences cache() {
        return Utils.getApp().getSharedPreferences("http_cache", Context.MODE_PRIVATE);
    }

    /** What becomes of a call, off the main thread. onBody may throw JsonParseException (a transport failure). */
    private interface Reply {
        void onBody(String text);

        void onFailure(int code, String msg);
    }

    /** One request in flight: bound to its owner's lifecycle and its tag until it answers or is dropped. */
    private static final class Pending implements LifecycleEventObserver {
        private final LifecycleOwner owner;
        private final String tag;
        private Call call;
        private boolean dropped;

        private Pending(LifecycleOwner owner, String tag) {
            this.owner = owner;
            this.tag = tag;
        }

        /** Null when the owner is already destroyed. */
        static Pending open(LifecycleOwner owner, String tag) {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return null;
            }
            Pending pending = new Pending(owner, tag);
            if (owner != null) {
                owner.getLifecycle().addObserver(pending);
            }
            if (tag != null) {
                TAGGED.computeIfAbsent(tag, t -> new HashSet<>()).add(pending);
            }
            return pending;
        }

        void start(Call call, Reply reply) {
            this.call = call;
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call c, @NonNull IOException e) {
                    reply.onFailure(TRANSPORT_FAILURE, NETWORK_MESSAGE);
                }

                @Override
                public void onResponse(@NonNull Call c, @NonNull Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            reply.onFailure(r.code(), NETWORK_MESSAGE);
                            return;
                        }
                        reply.onBody(r.body().string());
                    } catch (IOException | JsonParseException e) {
                        reply.onFailure(TRANSPORT_FAILURE, NETWORK_MESSAGE);
                    }
                }
            });
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                drop();
            }
        }

        void drop() {
            dropped = true;
            if (call != null) {
                call.cancel();
            }
            close();
        }

        private void close() {
            if (owner != null) {
                owner.getLifecycle().removeObserver(this);
            }
            if (tag != null) {
                Set<Pending> pendings = TAGGED.get(tag);
                if (pendings != null) {
                    pendings.remove(this);
                    if (pendings.isEmpty()) {
                        TAGGED.remove(tag);
                    }
                }
            }
        }

        /** Runs on the main thread unless dropped by then; the last delivery releases the request. */
        void deliver(Runnable callback, boolean last) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dropped) {
                    return;
                }
                if (last) {
                    close();
                }
                callback.run();
            });
        }
    }
}
