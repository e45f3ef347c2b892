package common;

/** What IMineHostService.parseShareIntent reads out of a share intent. */
public class ShareIntentData {
}
