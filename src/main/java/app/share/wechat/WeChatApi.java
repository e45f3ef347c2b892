/*
 * Wraps one WeChat SDK IWXAPI handle, which the constructor creates and registers with the
 * configured app id, and uses it to send image and webpage shares, login and bind auth requests,
 * and payment requests. The share*ToTimeline and share*ToSession methods only choose scene 1 or 0
 * and then forward to sendImage, sendWebpage or sendWebpageWithThumb. Those three build a
 * WXMediaMessage with a 150 by 150 JPEG thumbnail and send it. Responses come back through
 * handleIntent, which gives the incoming intent and the caller's event handler to the SDK.
 */
package app.share.wechat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zy.gamapp.general.business.R;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.constant.ConfigProvider;

public class WeChatApi {
    /**
     * The shared handle is created on the first getInstance call and reused after that, and
     * because it is public, code can also replace it directly.
     */
    public static WeChatApi instance;
    public final IWXAPI api;

    /**
     * Registration happens here, once, before any method can send a request, and the context is
     * the application-wide BaseApplication.appContext rather than an Activity.
     */
    public WeChatApi() {
        api = WXAPIFactory.createWXAPI(BaseApplication.appContext, ConfigProvider.WX_APP_ID, false);
        api.registerApp(ConfigProvider.WX_APP_ID);
    }

    public static WeChatApi getInstance() {
        if (instance == null) {
            instance = new WeChatApi();
        }
        return instance;
    }

    /**
     * Builds the image object and the thumbnail before recycling the bitmap, because a recycled
     * bitmap can no longer be read, so the caller must not use the bitmap after this call.
     */
    public final void sendImage(Bitmap bitmap, int scene) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        message.thumbData = ConvertUtils.bitmap2Bytes(thumbnail, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each image request its own transaction, for example img1234 when the clock reads
        // 1234 ms, while the webpage methods use a fixed transaction.
        req.transaction = buildTransaction("img");
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    public final void sendWebpage(String title, String description, String webpageUrl, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = description;
        // Uses the app launcher icon as the thumbnail, decoding it again on every call and
        // recycling the decoded copy once the scaled copy exists.
        Bitmap launcherIcon = BitmapFactory.decodeResource(BaseApplication.appContext.getResources(), R.drawable.app_launcher);
        Bitmap thumbnail = Bitmap.createScaledBitmap(launcherIcon, 150, 150, true);
        launcherIcon.recycle();
        message.thumbData = ConvertUtils.bitmap2Bytes(thumbnail, Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Scales the caller's bitmap to make the thumbnail but does not recycle the original, so the
     * caller still owns it.
     */
    public final void sendWebpageWithThumb(String title, String description, String webpageUrl, Bitmap bitmap, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = description;
        message.thumbData = ConvertUtils.bitmap2Bytes(Bitmap.createScaledBitmap(bitmap, 150, 150, true), Bitmap.CompressFormat.JPEG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Differs from sendLoginAuth only in its state value, which OAuth echoes back in the response
     * so a handler can tell a bind reply from a login reply. If the client is not installed, no
     * request is sent and only a short toast appears.
     */
    public void sendBindAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wx_bind_auth";
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(BaseApplication.appContext, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendLoginAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "my_app_wx_login";
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(BaseApplication.appContext, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void pay(PayOrder payOrder) {
        PayReq payReq = new PayReq();
        payReq.appId = payOrder.getAppId();
        payReq.partnerId = payOrder.getPartnerId();
        payReq.prepayId = payOrder.getPrepayId();
        payReq.nonceStr = payOrder.getNonceStr();
        payReq.timeStamp = payOrder.getTimeStamp();
        // Always sends the fixed package value and ignores any packageValue set on the PayOrder.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = payOrder.getSign();
        payReq.extData = payOrder.getExtData();
        api.sendReq(payReq);
    }

    /**
     * A null type gives the bare millisecond count, for example 1234, and any other type is put in
     * front of it, giving img1234.
     */
    public final String buildTransaction(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return type + System.currentTimeMillis();
    }

    public void shareImageToTimeline(Bitmap bitmap) {
        sendImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareImageToSession(Bitmap bitmap) {
        sendImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebpageToTimeline(String title, String description, String webpageUrl) {
        sendWebpage(title, description, webpageUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareWebpageWithThumbToTimeline(String title, String description, String webpageUrl, Bitmap bitmap) {
        sendWebpageWithThumb(title, description, webpageUrl, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareWebpageToSession(String title, String description, String webpageUrl) {
        sendWebpage(title, description, webpageUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebpageWithThumbToSession(String title, String description, String webpageUrl, Bitmap bitmap) {
        sendWebpageWithThumb(title, description, webpageUrl, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }
}
