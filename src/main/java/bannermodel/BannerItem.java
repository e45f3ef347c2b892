package bannermodel;

/** One page of the profile's photo banner: a picture, or a video shown by its cover picture. */
public class BannerItem {
    private final String videoUrl;
    private final String imageUrl;

    public BannerItem(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.imageUrl = coverUrl;
    }

    public BannerItem(String imageUrl) {
        this(null, imageUrl);
    }

    public boolean isVideo() {
        return videoUrl != null;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** The picture, or the video's cover. */
    public String getImageUrl() {
        return imageUrl;
    }
}
