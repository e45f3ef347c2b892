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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
