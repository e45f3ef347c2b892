package feature;

/** Feature switches of this build; the home page version comes from the "app.home.v2" setting. */
public class AppFeatureAdapter {
    private static final AppFeatureAdapter FEATURE = new AppFeatureAdapter();

    public static AppFeatureAdapter getFeature() {
        return FEATURE;
    }

    public boolean isHomePageVersionV2() {
        return Boolean.parseBoolean(System.getProperty("app.home.v2", "false"));
    }
}
