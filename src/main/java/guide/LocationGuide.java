package guide;

/** Whether pages may prompt for location (the "app.location.guide" setting, on unless set to false). */
public class LocationGuide {
    public static boolean isEnabled() {
        return !"false".equals(System.getProperty("app.location.guide"));
    }
}
