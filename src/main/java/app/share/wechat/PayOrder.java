/*
 * Carries the fields of one payment order, which WeChatApi.pay copies into a WeChat PayReq. It
 * also nests ShareInfo, a holder for a share's title, description, thumbnail URL, page URL and
 * scene. All fields are public and also have plain getters and setters, so both ways of access see
 * the same value.
 */
package app.share.wechat;

public class PayOrder {
    public String appId;
    public String nonceStr;
    public String sign;
    public String prepayId;
    public String partnerId;
    public String timeStamp;
    /**
     * Has a setter but no getter, and WeChatApi.pay never reads it because it always writes the
     * fixed package value into the request.
     */
    public String packageValue;
    public String extData;

    public static class ShareInfo {
        public String description;
        public String thumbUrl;
        public String title;
        public String webpageUrl;
        /**
         * Can only be set, and WeChatApi's share methods pass 1 for timeline and 0 for session,
         * which match the WeChat SDK scene constants.
         */
        public int scene;

        public String getDescription() {
            return description;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setDescription(String str) {
            description = str;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setThumbUrl(String str) {
            thumbUrl = str;
        }

        public void setTitle(String str) {
            title = str;
        }

        public void setWebpageUrl(String str) {
            webpageUrl = str;
        }

        public ShareInfo() {
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getExtData() {
        return extData;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String str) {
        appId = str;
    }

    public void setExtData(String str) {
        extData = str;
    }

    public void setNonceStr(String str) {
        nonceStr = str;
    }

    public void setPackageValue(String str) {
        packageValue = str;
    }

    public void setPartnerId(String str) {
        partnerId = str;
    }

    public void setPrepayId(String str) {
        prepayId = str;
    }

    public void setSign(String str) {
        sign = str;
    }

    public void setTimeStamp(String str) {
        timeStamp = str;
    }
}
