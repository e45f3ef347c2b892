/*
 * Tests for the WeChatApi singleton in an environment where the WeChat app is missing. Both auth
 * requests end in the same toast. The image share recycles the caller's bitmap, but the timeline
 * share leaves the caller's thumbnail alone. Pay runs, and an intent that did not come from WeChat
 * reaches neither handler callback. Both tests get the same instance from getInstance.
 */
package app.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** No WeChat app is installed here, so the SDK reports it missing and sends nothing on. */
@RunWith(RobolectricTestRunner.class)
public class WeChatApiTest {

    @Test
    public void authWithoutWeChatTellsTheUser() {
        WeChatApi api = WeChatApi.getInstance();
        assertFalse(api.isWxInstalled());
        api.sendLoginAuth();
        // Idling runs whatever is queued on the main looper, so any toast posted there is shown
        // before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast means the next assertion can pass only if sendBindAuth shows
        // its own toast.
        ShadowToast.reset();
        api.sendBindAuth();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesBuildTheirThumbnailsAndPayAndIntentsPassToTheSdk() {
        WeChatApi api = WeChatApi.getInstance();
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        api.shareImageToSession(image);
        assertTrue(image.isRecycled()); // the image share takes the caller's bitmap
        Bitmap thumb = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        api.shareWebpageWithThumbToTimeline("标题", "描述", "https://example.org/a", thumb);
        // Unlike the image share above, the caller still owns the thumbnail after a webpage share,
        // so it must stay unrecycled.
        assertFalse(thumb.isRecycled());
        api.shareWebpageToSession("标题", "描述", "https://example.org/a"); // thumbnail from app_launcher
        api.shareWebpageToTimeline("标题", "描述", "https://example.org/a");

        PayOrder order = new PayOrder();
        order.setAppId("app");
        order.setPrepayId("prepay");
        // Only the app id and prepay id are set, and nothing is asserted, so this call only has to
        // return without throwing.
        api.pay(order);

        // A one-element array works as a flag the anonymous handler can write, because captured
        // locals must be effectively final.
        boolean[] heard = new boolean[1];
        api.handleIntent(new Intent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                heard[0] = true;
            }

            @Override
            public void onResp(BaseResp resp) {
                heard[0] = true;
            }
        });
        assertFalse(heard[0]); // not an intent from WeChat
    }
}
