package avatar;

/** One picture of a user's avatar preview. */
public class AvatarItem {
    private final String url;

    public AvatarItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
