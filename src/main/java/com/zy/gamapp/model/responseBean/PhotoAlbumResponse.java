package com.zy.gamapp.model.responseBean;

/** The photo album's beans: a photo's address and its review state ("1" approved). */
public class PhotoAlbumResponse {
    public static class PhotoAlbum {
        private String imageUrl;
        private String verifyState;

        public String getImageUrl() { return imageUrl; }
        public String getVerifyState() { return verifyState; }
    }
}
