/*
 * Exercises HttpClient's request entry points under Robolectric against the TestBackend rule,
 * which keeps a log of the requests it answers. A Recorder callback notes which callbacks fired,
 * in order, and whether the last one ran on the main looper. Each test sends a request, polls with
 * TestBackend.await until a callback arrives, then checks the recorded calls, the delivered data
 * and the backend log. setUp puts the lifecycle owner in RESUMED so replies are delivered; one
 * test moves it to DESTROYED to show that delivery stops. Other tests cover tag cancellation,
 * cached replies, the GamResponse path through ResponseCallback and signing in.
 */
package com.zy.gamapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.TestBackend;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private LifecycleRegistry lifecycle;
    private LifecycleOwner owner;

    /** Records which callback fired, with what, and whether on the main thread. */
    static class Recorder extends HttpCallback<BaseResponse> {
        /**
         * Holds one entry per callback, in the order they fired, so a test can check both count
         * and sequence.
         */
        final List<String> calls = new ArrayList<>();
        BaseResponse data;
        /**
         * Overwritten by every record call, so it reflects only the most recent callback.
         */
        boolean onMain;

        private void record(String call) {
            calls.add(call);
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess(BaseResponse data) {
            this.data = data;
            record("success");
        }

        @Override
        public void onCacheSuccess(BaseResponse data) {
            // Records whether the cached data contains the nickname of user 10002, so a test can
            // tell the stored copy of that profile from any other payload.
            record("cache " + data.getData().contains("小雨"));
        }

        @Override
        public void onError(int code, String msg) {
            record("error " + code);
        }

        @Override
        public void onNetworkError(int code, String msg) {
            record("network " + code);
        }
    }

    @Before
    public void setUp() {
        // The lambda reads the lifecycle field when called, not when created, so it can be built
        // before the registry it returns.
        owner = () -> lifecycle;
        lifecycle = new LifecycleRegistry(owner);
        // A new LifecycleRegistry starts in INITIALIZED; moving it to RESUMED makes the owner
        // active for every test that does not change it.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    private static Map<String, Object> user(String userId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        return params;
    }

    @Test
    public void successReachesTheStandInAndAnswersOnTheMainThread() {
        Recorder callback = new Recorder();
        HttpClient.requestData(owner, 89, "userInfo", user("10002"), BaseResponse.class, callback);
        // Polls until at least one callback has been recorded, so the assertions below do not race
        // the network thread.
        TestBackend.await(() -> !callback.calls.isEmpty());
        assertEquals("[success]", callback.calls.toString());
        assertTrue(callback.onMain);
        assertTrue(callback.data.getData().contains("\"nickName\":\"小雨\""));
        // The first log entry shows that exactly this call reached the backend, with action code
        // 89 and action name userInfo.
        assertEquals("89 userInfo 10001", backend.backend().log().get(0));
    }

    @Test
    public void serverErrorCodeGoesToOnError() {
        Recorder callback = new Recorder();
        // User 99999 is answered with server code 1007, which must reach onError rather than
        // onNetworkError.
        HttpClient.request(owner, 89, "userInfo", user("99999"), callback);
        TestBackend.await(() -> !callback.calls.isEmpty());
        assertEquals("[error 1007]", callback.calls.toString());
        assertTrue(callback.onMain);
    }

    @Test
    public void transportFailureGoesToOnNetworkError() {
        // Starting and then stopping a backend yields a URL on which nothing listens, so the
        // connection itself fails.
        Backend stopped = Backend.start();
        stopped.stop();
        // Redirects HttpClient's base URL to the stopped backend for this request.
        AppConfig2.setBaseUrl(stopped.url());
        Recorder callback = new Recorder();
        HttpClient.post(owner, 89, user("10002"), BaseResponse.class, callback);
        TestBackend.await(() -> !callback.calls.isEmpty());
        assertEquals("[network " + HttpClient.TRANSPORT_FAILURE + "]", callback.calls.toString());
        assertTrue(callback.onMain);
    }

    @Test
    public void anUnknownActionIsATransportFailure() {
        Recorder callback = new Recorder();
        // With no action name the backend answers 404, and that HTTP status reaches onNetworkError
        // as its code.
        HttpClient.requestNoParams(owner, 89, BaseResponse.class, callback);
        TestBackend.await(() -> !callback.calls.isEmpty());
        assertEquals("[network 404]", callback.calls.toString());
    }

    @Test
    public void ownerDestroyedBeforeTheAnswerGetsNoCallback() throws InterruptedException {
        Recorder callback = new Recorder();
        HttpClient.request(owner, 89, "userInfo", user("10002"), BaseResponse.class, callback);
        while (backend.backend().log().isEmpty()) {
            Thread.sleep(5); // the main looper does not run: the answer waits for it
        }
        // Gives the reply time to arrive and be queued behind the unrun main looper before the
        // owner is destroyed.
        Thread.sleep(100);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // After the owner is destroyed, the queued reply must not reach the callback.
        TestBackend.idle(300);
        assertTrue(callback.calls.isEmpty());
        // A request made with an already destroyed owner is not sent at all, so the log below
        // stays at one entry.
        HttpClient.request(owner, 89, "userInfo", user("10002"), BaseResponse.class, callback);
        TestBackend.idle(300);
        assertTrue(callback.calls.isEmpty());
        assertEquals(1, backend.backend().log().size());
    }

    @Test
    public void cancelDropsTheTaggedRequestsMadeBeforeIt() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Uses the string tag in place of a lifecycle owner.
        HttpClient.request("like", 89, "userInfo", user("10002"), first);
        HttpClient.cancel("like");
        // A request with the same tag made after cancel is still delivered, so cancel affects only
        // the requests made before it.
        HttpClient.requestByTag("like", 89, "userInfo", user("10002"), second);
        TestBackend.await(() -> !second.calls.isEmpty());
        // Extra idling gives the first reply time to arrive, so its absence from first.calls shows
        // it was dropped.
        TestBackend.idle(200);
        assertTrue(first.calls.isEmpty());
        assertEquals("[success]", second.calls.toString());
    }

    @Test
    public void aCachedRequestGetsTheStoredCopyFirst() {
        Recorder first = new Recorder();
        // This first cached request fills the cache with the reply.
        HttpClient.requestWithCache(owner, 89, "userInfo", user("10002"), BaseResponse.class, first);
        TestBackend.await(() -> !first.calls.isEmpty());
        Recorder second = new Recorder();
        HttpClient.requestTypedWithCache(owner, 89, "userInfo", user("10002"), BaseResponse.class, second);
        // The second request expects two callbacks, the stored copy and then the fresh reply.
        TestBackend.await(() -> second.calls.size() == 2);
        assertEquals("[success]", first.calls.toString());
        assertEquals("[cache true, success]", second.calls.toString());
    }

    /** The reply's data of the MVVM path, read into a class of the caller's. */
    static class Profile {
        /**
         * The field name must match the key in the reply's data for the value to be read into it.
         */
        String nickName;
    }

    @Test
    public void mvvmPathDeliversGamResponseAndSendsFailuresToOnFailure() {
        List<String> calls = new ArrayList<>();
        ResponseCallback<Profile> callback = new ResponseCallback<Profile>(owner) {
            @Override
            public void onSuccessful(GamResponse<Profile> response) {
                // onSuccessful also receives unsuccessful replies; the expected list below shows
                // super.onSuccessful then passing such a reply, code 1007, to onFailure.
                calls.add(response.isSuccessful() ? response.getData().nickName : "unsuccessful");
                super.onSuccessful(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                calls.add("failure " + code);
            }
        };
        HttpClient.requestGam(89, "userInfo", user("10005"), Profile.class, callback);
        TestBackend.await(() -> calls.size() == 1);
        HttpClient.requestGam(89, "userInfo", user("99999"), Profile.class, callback);
        // Three entries: the first reply's nickname, then the unsuccessful reply and the failure
        // it leads to.
        TestBackend.await(() -> calls.size() == 3);
        assertEquals("[琳琳, unsuccessful, failure 1007]", calls.toString());
    }

    @Test
    public void signInFillsUserInfoFromTheStandIn() {
        // signIn fills the UserInfo singleton from the backend's data for that user.
        backend.signIn("10002");
        assertEquals("10002", UserInfo.getInstance().getUserId());
        assertFalse(UserInfo.getInstance().isMan());
        assertEquals("13800000002", UserInfo.getInstance().getPhone());
        // Signing in again replaces the singleton's fields with the next user's.
        backend.signIn("10004");
        assertTrue(UserInfo.getInstance().isMan());
    }
}
